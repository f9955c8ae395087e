/*
 * Keeps process-wide shared values in one static map so any code can store a value once and read
 * it later without passing it around. The values are the source and target language, the app
 * settings, the category list and the database access object. Every static accessor goes through a
 * single private ApplicationContext whose methods are synchronized, so threads share one
 * consistent map. Getters return null until the matching setter has run, except the two language
 * getters, which fall back to fixed codes.
 */
package com.yl.betrip.translation.cache;

import com.yl.betrip.translation.db.TranslationDBOperation;
import com.yl.betrip.translation.model.AppSettings;
import com.yl.betrip.translation.model.TranslationCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplicationCache {
	/**
	 * Each value has its own key, so the casts in the getters match what the typed setters stored.
	 */
	private static final String KEY_SOURCE_LANGUAGE = "keyOfsourcelanguage";
	private static final String KEY_TARGET_LANGUAGE = "keyOftargetlanguage";
	private static final String KEY_CATEGORIES = "keyOfCategories";
	private static final String KEY_DB_OPERATION = "keyOfDBOPERATION";
	private static final String KEY_APP_SETTINGS = "keyOfappsettings";
	
	private static final ApplicationContext applicationContext = new ApplicationContext();
	
	public static String getSourceLanguage(){
		Object language =applicationContext.getAttribute(KEY_SOURCE_LANGUAGE);
		// Falls back to "zh" when no source language has been stored.
		return language==null?"zh":language.toString();
	}
	
	public static void setSourceLanguage(String language){
		applicationContext.setAttribute(KEY_SOURCE_LANGUAGE, language);
	}
	
	public static String getTargetLanguage(){
		Object language =applicationContext.getAttribute(KEY_TARGET_LANGUAGE);
		// Same fallback rule as the source language, with "ke" as the default.
		return language==null?"ke":language.toString();
	}
	
	public static void setTargetLanguage(String language){
		applicationContext.setAttribute(KEY_TARGET_LANGUAGE, language);
	}
	
	public static AppSettings getAppSettings(){
		return (AppSettings) applicationContext.getAttribute(KEY_APP_SETTINGS);
	}
	
	public static void setAppSettings(AppSettings appSettings){
		applicationContext.setAttribute(KEY_APP_SETTINGS, appSettings);
	}
	
	public static void setTranslationCategories(List<TranslationCategory> categories){
		applicationContext.setAttribute(KEY_CATEGORIES, categories);
	}
	
	public static void setTranslationDBOperation(TranslationDBOperation dboperation){
		applicationContext.setAttribute(KEY_DB_OPERATION, dboperation);
	}
	
	public static TranslationDBOperation getTranslationDBOperation(){
		return (TranslationDBOperation) applicationContext.getAttribute(KEY_DB_OPERATION);
	}
	
	public static List<TranslationCategory> getTranslationCategories(){
		// Unchecked cast of whatever setTranslationCategories last stored; null if it never ran.
		return (List<TranslationCategory>) applicationContext.getAttribute(KEY_CATEGORIES);
	}
	/**
	 * Wraps a HashMap, which has no locking of its own; both accessors lock on this one instance.
	 */
	private static class ApplicationContext{
		private Map<String, Object> context;
		private ApplicationContext(){
			context = new HashMap<String, Object>();
		}
		public synchronized void setAttribute(String attrName,Object attrValue){
			context.put(attrName, attrValue);
		}
		
		public synchronized Object getAttribute(String attrName){
			return context.get(attrName);
		}
	}
}
