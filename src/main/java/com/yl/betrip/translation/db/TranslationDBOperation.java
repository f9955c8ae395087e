/*
 * Reads and writes the category and sentence tables that TranslationDBHelper creates. Each public
 * method gets a database from the helper and runs one insert batch, update or parameterized query.
 * It closes the database before returning. Writes run inside a transaction, so a batch commits as
 * a whole. Private helpers map result rows to objects by looking up column indexes by name. A
 * query with no matching rows returns null, not an empty list.
 */
package com.yl.betrip.translation.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.model.TranslationSentence;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import java.util.ArrayList;
import java.util.List;

public class TranslationDBOperation {
	/**
	 * Every method opens its database through this helper and closes it afterwards, so no
	 * connection stays open between calls.
	 */
	private TranslationDBHelper helper;
	
	public TranslationDBOperation(Context context){
		helper = new TranslationDBHelper(context);
	}
	
	/**
	 * All rows go into one transaction and are committed once, after the loop, rather than once
	 * per row.
	 */
	public void insertCategories(List<TranslationCategory> categories) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		for (TranslationCategory category : categories) {
			ContentValues values = new ContentValues();
			values.put("code", category.getCategoryCode());
			values.put("name", category.getCategoryName());
			values.put("depth", category.getDepth());
			values.put("language", category.getLanguage());
			values.put("imageSrc", category.getImageSrc());
			values.put("parentCode", category.getParentCode());
			db.insert("x_translation_category", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
	
	/**
	 * favor is not set here, so new sentences take the column default of 0 and stay out of the
	 * favorite query until marked.
	 */
	public void insertSentences(List<TranslationSentence> sentences){
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		for (TranslationSentence sentence : sentences) {
			ContentValues values = new ContentValues();
			values.put("code", sentence.getCode());
			values.put("value", sentence.getValue());
			values.put("voice", sentence.getVoice());
			values.put("language", sentence.getLanguage());
			values.put("parentCode", sentence.getParentCode());
			db.insert("x_translation_sentence", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
	
	/**
	 * Returns the top-level (depth 1) categories for one language, or null when there are none.
	 * The cursor is closed by the mapping helper, or here on the empty branch.
	 */
	public List<TranslationCategory> queryTranslationCategories(String language){
		List<TranslationCategory> categories = null;
		String sql = "select * from x_translation_category t where t.depth = 1 and t.language = ?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{language});
		if(cursor.moveToFirst()){
			categories = getTranslationCategories(cursor);
		}else{
			cursor.close();
		}
		db.close();
		return categories;
	}
	
	/**
	 * Returns the depth-2 categories under one parent code, with the same null-on-empty and
	 * cursor-closing rules as queryTranslationCategories.
	 */
	public List<TranslationCategory> querySubTranslationCategories(String language, String parentCategoryCode){
		List<TranslationCategory> categories = null;
		String sql = "select * from x_translation_category t where t.depth = 2 and t.language = ? and parentcode = ?";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[]{language, parentCategoryCode});
		if(cursor.moveToFirst()){
			categories = getTranslationCategories(cursor);
		}else{
			cursor.close();
		}
		db.close();
		return categories;
	}
	
	/**
	 * Matches on code alone, so rows with this code in every language change. Passing 1 makes a
	 * sentence appear in queryFavorTranslationSentences.
	 */
	public void doFavorSentences(String code, int isFavor){
		ContentValues values = new ContentValues();
		values.put("favor", isFavor);
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		db.update("x_translation_sentence", values, "code = ?", new String[]{code});
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}
	
	/**
	 * Returns the sentences of one category in one language, or null when none match.
	 */
	public List<SentenceTranslationVo> queryTranslationSentences(String language, String categoryCode){
		StringBuffer sql = new StringBuffer("select * from x_translation_sentence t")
								.append(" where t.language = ? and t.parentcode = ?");
		List<SentenceTranslationVo> result = null;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql.toString(), new String[]{language, categoryCode});
		if(cursor.moveToFirst()){
			result = getTranslationSentences(cursor);
		}else{
			cursor.close();
		}
		db.close();
		return result;
	}
	
	/**
	 * The keyword is wrapped as %keyword%, so it matches anywhere in value; for example, "tea"
	 * matches "green tea please".
	 */
	public List<SentenceTranslationVo> queryTranslationSentencesByKeyword(String language, String keyword){
		StringBuffer sql = new StringBuffer("select * from x_translation_sentence t")
								.append(" where t.language = ?")
								.append("and t.value like ?");
		List<SentenceTranslationVo> result = null;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql.toString(), new String[]{language, "%"+keyword+"%"});
		if(cursor.moveToFirst()){
			result = getTranslationSentences(cursor);
		}else{
			cursor.close();
		}
		db.close();
		return result;
	}
	
	/**
	 * SQLite reads "limit ?,?" as offset, then count. With firstPosition 20 and maxResults 10,
	 * this returns the 21st to 30th favorite rows for the language.
	 */
	public List<SentenceTranslationVo> queryFavorTranslationSentences(String language, int firstPosition, int maxResults){
		StringBuffer sql = new StringBuffer("select * from x_translation_sentence t")
								.append(" where t.language = ? and t.favor = 1 limit ?,?");
		List<SentenceTranslationVo> result = null;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql.toString(), new String[]{language, String.valueOf(firstPosition), String.valueOf(maxResults)});
		if(cursor.moveToFirst()){
			result = getTranslationSentences(cursor);
		}else{
			cursor.close();
		}
		db.close();
		return result;
	}
	
	/**
	 * Maps only the first matching row, or returns null. Unlike the list queries, the cursor is
	 * closed here on both branches, because the single-row mapper leaves it open.
	 */
	public TranslationSentence queryTranslationSentence(String language, String code){
		StringBuffer sql = new StringBuffer("select * from x_translation_sentence t")
								.append(" where t.language = ? and t.code = ?");
		TranslationSentence result = null;
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql.toString(), new String[]{language, code});
		if(cursor.moveToFirst()){
			result = getTranslationSentence(cursor);
		}
		cursor.close();
		db.close();
		return result;
	}

	/**
	 * Precondition: the cursor is already on its first row, which callers ensure with moveToFirst.
	 * The do-while maps that row before advancing and closes the cursor at the end. Voice and
	 * parentCode are read, but only code, favor, language and value are copied into the value
	 * object.
	 */
	private List<SentenceTranslationVo> getTranslationSentences(Cursor cursor) {
		List<SentenceTranslationVo> result = new ArrayList<SentenceTranslationVo>(cursor.getCount());
		int[] indexes = getSententceIndex(cursor);
		do {
			SentenceTranslationVo vo = new SentenceTranslationVo();
			TranslationSentence sentence = getTranslationSentence(cursor, indexes);
			vo.setCode(sentence.getCode());
			vo.setFavor(sentence.getFavor());
			vo.setLanguage(sentence.getLanguage());
			vo.setValue(sentence.getValue());
			result.add(vo);
		} while (cursor.moveToNext());
		cursor.close();
		return result;
	}
	
	private TranslationSentence getTranslationSentence(Cursor cursor){
		int[] indexes = getSententceIndex(cursor);
		return getTranslationSentence(cursor, indexes);
	}

	/**
	 * The array order is code, language, value, voice, favor, parentCode, as built by
	 * getSententceIndex. Each setter picks its slot by that order, not by the order of the setter
	 * calls.
	 */
	private TranslationSentence getTranslationSentence(Cursor cursor, int[] indexes) {
		TranslationSentence sentence = new TranslationSentence();
		sentence.setCode(cursor.getString(indexes[0]));
		sentence.setValue(cursor.getString(indexes[2]));
		sentence.setLanguage(cursor.getString(indexes[1]));
		sentence.setParentCode(cursor.getString(indexes[5]));
		sentence.setVoice(cursor.getString(indexes[3]));
		sentence.setFavor(cursor.getInt(indexes[4]));
		return sentence;
	}
	
	/**
	 * Column positions are looked up once per cursor rather than once per row.
	 */
	private int[] getSententceIndex(Cursor cursor){
		return new int[]{cursor.getColumnIndex("code"),cursor.getColumnIndex("language"),
				cursor.getColumnIndex("value"),cursor.getColumnIndex("voice"),
				cursor.getColumnIndex("favor"),cursor.getColumnIndex("parentCode")};
	}

	/**
	 * Same first-row precondition and cursor closing as getTranslationSentences. Column indexes
	 * are resolved once before the loop.
	 */
	private List<TranslationCategory> getTranslationCategories(Cursor cursor) {
		List<TranslationCategory> result = new ArrayList<TranslationCategory>(cursor.getCount());
		int codeIndex = cursor.getColumnIndex("code");
		int nameIndex = cursor.getColumnIndex("name");
		int depthIndex = cursor.getColumnIndex("depth");
		int languageIndex = cursor.getColumnIndex("language");
		int imageSrcIndex = cursor.getColumnIndex("imageSrc");
		int parentCodeIndex = cursor.getColumnIndex("parentCode");
		do {
			TranslationCategory category = new TranslationCategory();
			category.setCategoryCode(cursor.getString(codeIndex));
			category.setCategoryName(cursor.getString(nameIndex));
			category.setDepth(cursor.getInt(depthIndex));
			category.setLanguage(cursor.getString(languageIndex));
			category.setImageSrc(cursor.getString(imageSrcIndex));
			category.setParentCode(cursor.getString(parentCodeIndex));
			result.add(category);
		} while (cursor.moveToNext());
		cursor.close();
		return result;
	}
}
