/*
 * Builds an AppSettings for one language from the app.dat asset found under the apps, language and
 * app path segments. The file is read as UTF-8, one value per line, in a fixed order of nineteen
 * lines.
 */
package com.yl.betrip.translation.resolver;

import android.content.res.AssetManager;
import android.util.Log;

import com.yl.betrip.translation.model.AppSettings;
import com.yl.betrip.translation.util.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 
 * @description:解析应用配置文件
 */
public class AppSettingsResolver {

	private AssetManager assetManager;
	
	private String language;
	
	
	public AppSettingsResolver(AssetManager assetManager, String language) {
		this.assetManager = assetManager;
		this.language = language;
	}

	public AppSettings resolve(){		
		String filepath = CommonUtils.generatePath("apps", language, "app", "app.dat");
		AppSettings appSettings = new AppSettings();
		BufferedReader br = null;
		try {
			// Each readLine call consumes the next line, so the setter order is the file format. A
			// file with fewer lines leaves the remaining fields null, because readLine returns
			// null at end of stream.
			br = new BufferedReader(new InputStreamReader(assetManager.open(filepath),"UTF-8"));
			appSettings.setTitle(br.readLine());
			appSettings.setTranslationText(br.readLine());
			appSettings.setTranslationImageSrc(br.readLine());
			appSettings.setTranslationFocusImageSrc(br.readLine());
			appSettings.setFavorText(br.readLine());
			appSettings.setFavorImageSrc(br.readLine());
			appSettings.setFavorFocusImageSrc(br.readLine());
			appSettings.setCustomsText(br.readLine());
			appSettings.setCustomsImageSrc(br.readLine());
			appSettings.setCustomsFocusImageSrc(br.readLine());
			appSettings.setFeedbackText(br.readLine());
			appSettings.setFeedbackImageSrc(br.readLine());
			appSettings.setFeedbackFocusImageSrc(br.readLine());
			appSettings.setLanguageToggleButton(br.readLine());
			appSettings.setFeedbackLabel(br.readLine());
			appSettings.setSubmit(br.readLine());
			appSettings.setCancel(br.readLine());
			appSettings.setAbout(br.readLine());
			appSettings.setUpdate(br.readLine());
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
		return appSettings;
	}

}
