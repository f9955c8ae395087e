/*
 * Top bar holding a title and back, search, language and settings buttons. The hosting activity
 * must implement both LanguageToggleListener and FragmentToggleListener, since onAttach casts it
 * to each; presses on language and settings are forwarded to it, search opens the search screen,
 * and back pops the fragment back stack. Other fragments drive the bar through changeTitle and
 * toggleBackButton, and toggleLanguage reloads the language button image from assets.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yl.betrip.translastion.activity.SearchActivity;
import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.listeners.BannerToggleListener;
import com.yl.betrip.translation.listeners.FragmentToggleListener;
import com.yl.betrip.translation.listeners.LanguageToggleListener;
import com.yl.betrip.translation.model.AppSettings;
import com.yl.betrip.translation.util.AssetsUtils;

public class BannerFragment extends Fragment implements
        BannerToggleListener, View.OnClickListener, LanguageToggleListener {

    private ImageButton backButton;

    private ImageButton searchButton;

    private TextView titleText;

    private LanguageToggleListener languageToggleListener;
    private FragmentToggleListener fragmentToggleListener;

    private ImageButton toggleLanguageButton;

    private ImageButton settingsButton;

    

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException if the activity lacks either interface.
        languageToggleListener = (LanguageToggleListener) activity;
        fragmentToggleListener = (FragmentToggleListener) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View currentView = inflater
                .inflate(R.layout.fragment_banner, container, false);

        searchButton = (ImageButton) currentView
                .findViewById(R.id.searchButton);

        backButton = (ImageButton) currentView.findViewById(R.id.backButton);

        titleText = (TextView) currentView.findViewById(R.id.title);

        toggleLanguageButton = (ImageButton) currentView
                .findViewById(R.id.toggleLanguage);

        // menu button
        settingsButton = (ImageButton) currentView.findViewById(R.id.settingsButton);

        // Sets the language button image for the current settings; it must run after the button
        // has been looked up above.
        toggleLanguage();

        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        toggleLanguageButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        return currentView;
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.searchButton: {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchActivity.class);
            startActivity(intent);
            break;
        }
        case R.id.backButton:
            // Returns to the previous fragment in the back stack; nothing happens if the stack is
            // empty.
            getFragmentManager().popBackStack();
            break;
        case R.id.toggleLanguage:
            languageToggleListener.toggleLanguage();
            break;
        case R.id.settingsButton:
            fragmentToggleListener.onSettingsPannerToggle();
            break;
        default:
            break;
        }
    }

    @Override
    public void changeTitle(String title) {
        // The views exist only after onCreateView, so callers must not use this earlier.
        titleText.setText(title);
    }

    @Override
    public void toggleBackButton(boolean flag) {
        // The back and language buttons never show together: true shows back and hides language,
        // false the reverse.
        if (flag) {
            backButton.setVisibility(View.VISIBLE);
            toggleLanguageButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.GONE);
            toggleLanguageButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toggleLanguage() {
        AppSettings appSettings = ApplicationCache.getAppSettings();
        // The asset file name is read from the current app settings on each call, so a later call
        // picks up changed settings.
        toggleLanguageButton.setImageDrawable(AssetsUtils.getImageFromAssetFile(getActivity().getAssets(), appSettings.getLanguageToggleButton()));
    }
}
