/*
 * Start screen that launches the translation init job and a network-state service, then hands off
 * to MainActivity. The job reports progress through a TransalteInitHandler: message 1 shows the
 * loading bar and message 100 marks the end. After message 100 the handler redirects once the
 * screen has been up for at least 1.5 seconds.
 */
package com.yl.betrip.translastion.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.yl.betrip.translation.init.TranslationInitJob;
import com.yl.betrip.translation.service.ListenNetStateService;

import com.yl.betrip.translation.R;

import java.lang.ref.WeakReference;

import lib.runtime.control.RuntimeMonitor;
import app.loader.LoaderInitializer;

public class StartActivity extends Activity {
	
	private View loadingBar = null;
	
	/**
	 * Holds the activity only weakly, so a pending delayed redirect does not keep a closed screen
	 * in memory.
	 */
	static class TransalteInitHandler extends Handler {
		private WeakReference<StartActivity> startActivity;
		/**
		 * Taken in onCreate just before the job starts, so the elapsed time covers the whole init.
		 */
		private long startTime;
		private View loadingBar;
		
		public TransalteInitHandler(StartActivity startActivity, long startTime,
				View loadingBar) {
			this.startActivity = new WeakReference<StartActivity>(startActivity);
			this.startTime = startTime;
			this.loadingBar = loadingBar;
		}

		@Override
		public void handleMessage(Message msg) {
			Log.d("jdoe", "---------------------"+msg.what+"------------------");
			if(msg.what == 1) {
				loadingBar.setVisibility(View.VISIBLE);
			}
			if(msg.what == 100) {
				final long initTime = System.currentTimeMillis() - startTime;
				Log.d("jdoe", "------------initTime:"+initTime+"--------------");
				// Keep the start screen visible for at least 1.5 seconds
				if(initTime > 1500) {
					redirect();
				} else {
					// Waits out the rest of the 1.5 seconds; e.g. an init done after 600 ms posts
					// the redirect 900 ms later.
					this.postDelayed(new Runnable() {
						@Override
						public void run() {
							redirect();
						}
					}, 1500 - initTime);
				}
			}
		}
		/**
		 * Opens MainActivity and finishes this screen, so back does not return to it. Does nothing
		 * once the screen is gone or finishing, as when the user pressed back before the redirect.
		 */
		final void redirect() {
			StartActivity activity = this.startActivity.get();
			if (activity == null || activity.isFinishing()) {
				return;
			}
			Intent intent = new Intent();
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    LoaderInitializer.init(this);
	    RuntimeMonitor.stop();
	    setContentView(R.layout.activity_start);
	    this.loadingBar = this.findViewById(R.id.loading);
    	// The start time is read before the job is built, so the minimum display time counts from
    	// here.
    	long time = System.currentTimeMillis();
	    Handler handler = new TransalteInitHandler(this,time, loadingBar);
	    TranslationInitJob translationInitJob = new TranslationInitJob(this,handler);
	    translationInitJob.translationInit();
	    Intent intent = new Intent();
	    intent.setClass(this, ListenNetStateService.class);
	    this.startService(intent);
	    RuntimeMonitor.stop();
    }
}
