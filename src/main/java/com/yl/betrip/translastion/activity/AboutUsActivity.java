/*
 * Inflates the about screen and listens only on its back button, so any click this activity
 * receives closes the screen.
 */
package com.yl.betrip.translastion.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.yl.betrip.translation.R;

/**
 * Shows the app's name; the back button closes it.
 */
public class AboutUsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        findViewById(R.id.backButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
