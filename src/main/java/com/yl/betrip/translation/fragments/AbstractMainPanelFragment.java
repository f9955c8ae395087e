/*
 * Base for main-panel fragments that reach the banner fragment, looked up by its layout id when
 * attached, and hide the banner's back button whenever their view is created.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.listeners.BannerToggleListener;

public abstract class AbstractMainPanelFragment extends Fragment {

    protected BannerToggleListener bannerToggleListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bannerToggleListener = (BannerToggleListener) getFragmentManager().findFragmentById(R.id.banner);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Relies on onAttach having run first, since the listener is only set there.
        bannerToggleListener.toggleBackButton(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
