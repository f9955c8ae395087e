/*
 * Creates and opens the app's SQLite database through Android's SQLiteOpenHelper, which calls
 * onCreate once, when the database file does not yet exist.
 */
package com.yl.betrip.translation.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TranslationDBHelper extends SQLiteOpenHelper{
	private static final String DB_NAME = "com.yl.translation.db";
	private static final int version = 1;
	public TranslationDBHelper(Context context) {
		super(context, DB_NAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Categories form a tree through parentCode and depth, and sentences point to their
		// category through parentCode; favor starts at 0 for every new sentence.
		StringBuffer categorySql = new StringBuffer("create table x_translation_category(")
										.append("code varchar(10) not null, name varchar(30) not null,")
										.append("depth integer not null, language varchar(10) not null,")
										.append("imageSrc varchar(50),parentCode varchar(10))");
		StringBuffer sentenceSql = new StringBuffer("create table x_translation_sentence(")
										.append("code varchar(10) not null, value varchar(200) not null,")
										.append("language varchar(10) not null, voice varchar(60) not null,")
										.append("favor integer default 0,parentCode varchar(10))");
		db.execSQL(categorySql.toString());
		db.execSQL(sentenceSql.toString());
	}

	/**
	 * The schema version is 1 and this body is empty, so raising the version runs no schema
	 * change.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	
}
