/*
 * Main screen that links three fragments and a sliding settings menu to app-wide state held in
 * ApplicationCache. Fragments report toggle events, which this activity passes to a
 * FragmentToggleHandler. Fragments also report language switches, which it handles itself: it
 * swaps and saves the language pair, reloads categories and settings into the cache, then tells
 * each fragment to refresh. The settings menu labels are filled from the cached app settings at
 * creation and again after every language switch, so the cache must hold settings before onCreate
 * runs.
 */
package com.yl.betrip.translastion.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.events.FragmentToggleEvent;
import com.yl.betrip.translation.handlers.FragmentToggleHandler;
import com.yl.betrip.translation.listeners.FragmentToggleListener;
import com.yl.betrip.translation.listeners.LanguageToggleListener;
import com.yl.betrip.translation.resolver.AppSettingsResolver;

import com.yl.betrip.translation.R;

/**
 * Main screen hosting the banner, feet and main panel fragments and the sliding settings menu.
 */
public class MainActivity extends Activity implements
        FragmentToggleListener, LanguageToggleListener, View.OnClickListener {
	
    private TextView settingsTitle;
    private TextView settingsUpdate;
    private TextView settingsAbout;
    
    /**
     * Built with this activity in onCreate; every toggle event goes through it.
     */
    private FragmentToggleHandler fragmentToggleHandler;
    
    /**
     * Time of the last back press that showed the exit toast; zero until the first one, so the
     * first press at the root always warns.
     */
    private long lastBackTime;
    
    /**
     * Window in milliseconds in which a second back press exits.
     */
    private static final int LEAVE_PERIOD = 2000; 
    
    private SlidingMenu slidingMenu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentToggleHandler = new FragmentToggleHandler(this);
		// The layout must be set before the menu and settings views can be looked up below.
		setContentView(R.layout.activity_container);
		slidingMenu = (SlidingMenu) findViewById(R.id.mainContainer);
		handlerSettingView();
	}

	@Override
	public void onFragmentTogger(FragmentToggleEvent fragmentToggleEvent) {
		fragmentToggleHandler.handlerFragmentToggle(fragmentToggleEvent);
	}
	
    @Override
    public void onBackPressed() {
    	// Only at the root, with no fragment transactions to pop, does back need two presses;
    	// otherwise it pops the stack as usual.
    	if(this.getFragmentManager().getBackStackEntryCount() == 0) {
    		// A press more than two seconds after the last warning warns again; e.g. a warning at
    		// 10000 ms and a press at 11500 ms give 1500, not above 2000, so the activity
    		// finishes.
    		if(System.currentTimeMillis() - lastBackTime > MainActivity.LEAVE_PERIOD) {
    			Toast toast = Toast.makeText(this, "连续两次就退出", Toast.LENGTH_SHORT);
    			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    			toast.show();
    			lastBackTime = System.currentTimeMillis();
    		} else {
    			this.finish();
    		}
    	} else {
    		super.onBackPressed();
    	}
    }

	@Override
	public void toggleLanguage() {
        String sourceLanguage = ApplicationCache.getSourceLanguage();
        String targetLanguage = ApplicationCache.getTargetLanguage();
        
        SharedPreferences sharedPreferences = this.getSharedPreferences(
        		"com.yl.translation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The keys get the swapped values, so a pair A to B is saved as B to A before the cache
        // changes.
        editor.putString("sourcelanguage", targetLanguage);
        editor.putString("targetlanguage", sourceLanguage);
        editor.commit();
        
        ApplicationCache.setSourceLanguage(targetLanguage);
        ApplicationCache.setTargetLanguage(sourceLanguage);

        // Categories and settings are reloaded for the new source language, which is the old
        // target held in targetLanguage.
        ApplicationCache.setTranslationCategories(ApplicationCache
        		.getTranslationDBOperation().queryTranslationCategories(targetLanguage));        
        
        AppSettingsResolver appSettingsResolver = new AppSettingsResolver(this.getAssets(), targetLanguage);
        ApplicationCache.setAppSettings(appSettingsResolver.resolve());
        

        FragmentManager fragmentManager = this.getFragmentManager();
        LanguageToggleListener languageToggleListener;
        
        // Each fragment is cast to the listener and refreshed only after the cache holds the new
        // pair, so it reads the swapped values.
        languageToggleListener = (LanguageToggleListener)fragmentManager.findFragmentById(R.id.banner);
        languageToggleListener.toggleLanguage();
        languageToggleListener = (LanguageToggleListener)fragmentManager.findFragmentById(R.id.feet);
        languageToggleListener.toggleLanguage();
        languageToggleListener = (LanguageToggleListener)fragmentManager.findFragmentById(R.id.mainPanner);
        languageToggleListener.toggleLanguage();
        
        this.settingsTitle.setText(ApplicationCache.getAppSettings().getTitle());
    	this.settingsUpdate.setText(ApplicationCache.getAppSettings().getUpdate());
    	this.settingsAbout.setText(ApplicationCache.getAppSettings().getAbout());

	}
    
    @Override
    public void onSettingsPannerToggle() {
    	this.slidingMenu.toggle();
    }
    
    /**
     * Looks up the menu views, listens for clicks on the update and about rows, and fills the
     * labels from the cached settings.
     */
    private void handlerSettingView() {
        this.settingsTitle = (TextView) this.findViewById(R.id.settingsTitle);
        this.settingsUpdate = (TextView) this.findViewById(R.id.update);
        this.settingsAbout = (TextView) this.findViewById(R.id.about);
        
        View updateItem = this.findViewById(R.id.updateItem);
        View aboutItem = this.findViewById(R.id.aboutItem);
        
        updateItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        

    	this.settingsTitle.setText(ApplicationCache.getAppSettings().getTitle());
    	this.settingsUpdate.setText(ApplicationCache.getAppSettings().getUpdate());
    	this.settingsAbout.setText(ApplicationCache.getAppSettings().getAbout());
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.aboutItem:
				Intent intent = new Intent();
				intent.setClass(this, AboutUsActivity.class);
				this.startActivity(intent);
				break;
		}	
		Log.d("jdoe", "---------click-----------");
	}

}
