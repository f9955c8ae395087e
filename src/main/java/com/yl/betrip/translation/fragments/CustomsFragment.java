/*
 * Main-panel page that shows a bundled HTML page about customs in a web view and sets the banner
 * title from the current app settings, again when the language is toggled.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.listeners.LanguageToggleListener;

public class CustomsFragment extends AbstractMainPanelFragment implements LanguageToggleListener {
    private WebView customsWebView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called for its side effect of hiding the banner back button; its return value is not
        // used.
        super.onCreateView(inflater, container, savedInstanceState);
        bannerToggleListener.changeTitle(ApplicationCache.getAppSettings().getCustomsText());
        View view = inflater.inflate(R.layout.fragment_customs, container, false);
        customsWebView = (WebView) view.findViewById(R.id.customsWebView);
        // The page is read from the app's bundled assets folder rather than the network.
        customsWebView.loadUrl("file:///android_asset/customs/customs.htm");
        return view;
    }

    @Override
    public void toggleLanguage() {
        bannerToggleListener.changeTitle(ApplicationCache.getAppSettings().getCustomsText());
    }

}
