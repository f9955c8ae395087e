/*
 * Loads the dictionary and settings the app needs and reports progress to a Handler. On first
 * launch, when the isInit preference still has its default of true, it sends message 1, imports
 * each language's dictionary from assets into the database, then clears the flag. On every launch
 * it caches the chosen languages, the app settings, the category list and the database helper in
 * ApplicationCache, and finally sends message 100. A receiver should wait for message 100 before
 * reading those cached values.
 */
package com.yl.betrip.translation.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.db.TranslationDBOperation;
import com.yl.betrip.translation.model.AppSettings;
import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.resolver.AppSettingsResolver;
import com.yl.betrip.translation.resolver.DictionaryResolver;

import java.io.IOException;
import java.util.List;

public class TranslationInitJob {

	private Context context;
	
	private AssetManager assetManager;
	
	TranslationDBOperation dbOperation;
	
	private Handler handler;
	
	public TranslationInitJob(Context conext, Handler handler) {
		this.context = conext;
		this.handler = handler;
		assetManager = conext.getAssets();
		dbOperation = new TranslationDBOperation(conext);
	}
	
	/**
	 * The work runs on a new thread. Its messages are posted to the handler, so the receiver
	 * runs on the handler's (main) thread, the only one that may touch the views.
	 */
	public void translationInit () {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				doTranslationInit();
				
			}
		}).start();
	}

	public void doTranslationInit() {
		SharedPreferences preferences = context.getSharedPreferences("com.yl.translation", Context.MODE_PRIVATE);
		boolean isInit = preferences.getBoolean("isInit", true);
		if(isInit){
			this.dispatchMessage(1);
			initDictionary();
			// The flag is cleared only after the import finishes, and commit writes synchronously.
			// If a run stops before this point, the flag is still true and the next launch repeats
			// the import.
			preferences.edit().putBoolean("isInit", false).commit();
		}
		String sourceLanguage = preferences.getString("sourcelanguage", "zh");
		String targetLanguage = preferences.getString("targetlanguage", "ke");
		//缓存语言设置
		ApplicationCache.setSourceLanguage(sourceLanguage);
		ApplicationCache.setTargetLanguage(targetLanguage);
		//加载应用设置
		AppSettingsResolver appSettingsResolver = new AppSettingsResolver(assetManager,sourceLanguage);
		AppSettings appSettings = appSettingsResolver.resolve();
		ApplicationCache.setAppSettings(appSettings);
		//加载语言种类数据
		List<TranslationCategory> categories = dbOperation.queryTranslationCategories(sourceLanguage);
		ApplicationCache.setTranslationCategories(categories);
		
		// The same database helper used for the import is handed to the cache for later queries.
		ApplicationCache.setTranslationDBOperation(dbOperation);
		
		this.dispatchMessage(100);
	}
	
	private void dispatchMessage(int what){
		Message msg = new Message();
  		msg.what = what;
  		this.handler.sendMessage(msg);
	}

	
	private void initDictionary() {
		String[] languages = this.languages();
		for (String language : languages) {
			DictionaryResolver resolver = new DictionaryResolver(language, assetManager);
			dbOperation.insertCategories(resolver.categories());
			dbOperation.insertCategories(resolver.subCategories());
			dbOperation.insertSentences(resolver.sentences());
		}
	}
	
	/**
	 * Each entry under the apps asset folder is treated as one language code. The same names
	 * become the language segment of the asset paths the resolvers build.
	 */
	private String[] languages(){
		String[] languages = null;
		try {
			languages = assetManager.list("apps");
		} catch (IOException e) {
			Log.e("yulong", "读取语言种类发生异常！",e);
		}
		return languages;
	}

}
