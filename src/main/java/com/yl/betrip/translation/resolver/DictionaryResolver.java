/*
 * Parses one language's dictionary assets into three lists (categories, subcategories and
 * sentences), all filled by the constructor and then read through the accessors. Each entry X
 * under the language's dic folder is expected to hold a file X.dat, and every file adds to the
 * same lists in listing order. A file is a series of category: or subCategory: marker lines, each
 * followed by four value lines, plus code=value sentence lines that belong to the latest
 * subcategory.
 */
package com.yl.betrip.translation.resolver;

import android.content.res.AssetManager;
import android.util.Log;

import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.model.TranslationSentence;
import com.yl.betrip.translation.util.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description:词典解析
 */
public class DictionaryResolver {
	
	private static final String PROPERTY_EXTENSION = ".dat";
	
	private static final String VOICE_EXTENSION = ".mp3";
	
	private AssetManager assetManager;
	
	private List<TranslationCategory> categories;
	
	private List<TranslationCategory> subCategories;
	
	private List<TranslationSentence> sentences;
	
	
	private String language;
	
	public DictionaryResolver(String language, AssetManager assetManager) {
		this.categories = new ArrayList<TranslationCategory>();
		this.subCategories = new ArrayList<TranslationCategory>();
		this.sentences = new ArrayList<TranslationSentence>();
		
		this.language = language;
		this.assetManager = assetManager;
		
		this.parseDictionary();
	}
	
	public List<TranslationCategory> categories(){
		return this.categories;
	}
	
	public List<TranslationCategory> subCategories(){
		return this.subCategories;
	}
	
	public List<TranslationSentence> sentences(){
		return this.sentences;
	}

	private void parseDictionary() {
		String dicPath = CommonUtils.generatePath("apps", language, "dic");
		try {
			this.paseDicionary(dicPath);
		} catch (IOException e) {
			Log.e("yulong", "解析字典文件发生异常！",e);
		}
		
	}

	private void paseDicionary(String dicPath) throws IOException {
		String[] files = assetManager.list(dicPath);
		for (String file : files) {
			// For an entry named food, the file opened is food.dat inside the food folder.
			this.parseProperiteisFile(CommonUtils.generatePath(dicPath, file), 
						new StringBuilder(file).append(PROPERTY_EXTENSION).toString());			
		}
		
	}

	private void parseProperiteisFile(String dicPath, String propertyfile) throws IOException {
		BufferedReader br = null;
		TranslationCategory subCategory = null;
		try {
			String filepath = CommonUtils.generatePath(dicPath, propertyfile);
			br = new BufferedReader(new InputStreamReader(assetManager.open(filepath),"UTF-8"));
			String t = null;
			// Markers must match the whole line exactly. Any other line is parsed as a sentence,
			// so a sentence line has to come after a subCategory: block.
			while((t=br.readLine()) != null){
				if("category:".equals(t)){
					this.categories.add(this.parseCategory(br));
				}else if("subCategory:".equals(t)){
					subCategory = this.parseSubCategory(br);
					this.subCategories.add(subCategory);
				}else{
					this.sentences.add(this.parseSentences(t, dicPath, subCategory.getCategoryCode()));
				}
			}
		} catch (IOException e) {
			Log.d("yulong", "读取app配置文件发生异常！");
		} finally{
			if(br != null){
				try {
					br.close();
				} catch (IOException e) {
					Log.d("yulong", "关闭app配置文件流发生异常！");
				}
			}
		}
	}

	private TranslationCategory parseCategory(BufferedReader br) throws IOException {
		TranslationCategory category = new TranslationCategory();
		// The four lines after the marker are code, depth as an integer, name and image reference.
		// Language is not read from the file but taken from this resolver.
		category.setCategoryCode(br.readLine());
		category.setDepth(Integer.parseInt(br.readLine()));
		category.setLanguage(language);
		category.setCategoryName(br.readLine());
		category.setImageSrc(br.readLine());
		return category;
	}
	
	private TranslationCategory parseSubCategory(BufferedReader br) throws IOException {
		TranslationCategory category = new TranslationCategory();
		category.setCategoryCode(br.readLine());
		category.setDepth(Integer.parseInt(br.readLine()));
		category.setLanguage(language);
		// Subcategory blocks put the parent code third and carry no image.
		category.setParentCode(br.readLine());
		category.setCategoryName(br.readLine());
		return category;
	}
	
	private TranslationSentence parseSentences(String t, String dicPath, String categoryCode) throws IOException {
		// For the line s1=Tea under subcategory drink, code is s1, value is Tea, and the voice
		// path joins the entry folder, drink and s1.mp3. Text after a second equals sign is not
		// kept.
		String[] values = t.split("=");
		TranslationSentence sentence = new TranslationSentence();
		sentence.setLanguage(language);
		sentence.setCode(values[0]);
		sentence.setValue(values[1]);
		String voicePath = CommonUtils.generatePath(dicPath, categoryCode, new StringBuilder(values[0]).append(VOICE_EXTENSION).toString());
		sentence.setVoice(voicePath);
		sentence.setParentCode(categoryCode);
		return sentence;
	}

}
