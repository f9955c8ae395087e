/*
 * Builds the bottom bar of four image-and-text tabs, keeps one of them marked as selected, and
 * tells the host activity which tab was chosen. onAttach stores the activity as the
 * FragmentToggleListener. onCreateView then inflates the bar and wires one shared click listener
 * to all four tabs. It reports the translate tab as the starting choice and fills every label and
 * icon from the cached AppSettings. currentFragment holds the id of the selected tab, and
 * toggleLanguage can reload the texts and images at any later point.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.events.FragmentToggleEvent;
import com.yl.betrip.translation.listeners.FragmentToggleListener;
import com.yl.betrip.translation.listeners.LanguageToggleListener;
import com.yl.betrip.translation.model.AppSettings;
import com.yl.betrip.translation.util.AssetsUtils;
import com.yl.betrip.translation.views.ImageTextView;

import java.util.ArrayList;
import java.util.List;

public class FeetFragment extends Fragment implements LanguageToggleListener {

    /**
     * Host activity, set in onAttach; it receives every tab switch, including the first one sent
     * from registerFragmentToggleEvent.
     */
    private FragmentToggleListener fragmentToggleListener;
    /**
     * View id of the selected tab; it starts as R.id.v_translate and is compared with the id of
     * each clicked view.
     */
    private int currentFragment;

    private ImageTextView v_translate;
    private ImageTextView v_favor;
    private ImageTextView v_customs;
    private ImageTextView v_feedback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feet, container, false);
        // Order matters: registerFragmentToggleEvent fills the four tab fields that toggleLanguage
        // writes to, so swapping these calls would dereference null fields.
        this.registerFragmentToggleEvent(view);
        toggleLanguage();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement
        // FragmentToggleListener; onCreateView relies on this field already being set.
        this.fragmentToggleListener = (FragmentToggleListener) activity;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One instance is shared by all four tabs; it holds the full tab list so every tab can be
     * recoloured on each switch.
     */
    private class ToggleButtonClickListener implements View.OnClickListener {
        private List<View> viewGroups;

        public ToggleButtonClickListener(List<View> viewGroups) {
            this.viewGroups = viewGroups;
        }

        @Override
        public void onClick(View v) {
            // A click on the tab that is already selected changes nothing and sends no event.
            if (v.getId() == currentFragment) {
                return;
            }

            currentFragment = v.getId();

            // Example: clicking the favor tab gives it the feet_focused colour and focus(true),
            // while translate, customs and feedback get feet_unfocused and focus(false).
            for (View view : viewGroups) {
                ImageTextView img = (ImageTextView) view;
                if (v.getId() == img.getId()) {
                    img.setTextColor(getResources().getColor(R.color.feet_focused));
                    img.focus(true);
                } else {
                    img.setTextColor(getResources().getColor(R.color.feet_unfocused));
                    img.focus(false);
                }
            }
            // The event wraps the clicked view, so the receiver can tell the tabs apart by that
            // view.
            fragmentToggleListener.onFragmentTogger(new FragmentToggleEvent(v));
        }
    }

    private void registerFragmentToggleEvent(View feet) {
        // Matches the event sent at the end of this method, so a first click on the translate tab
        // is ignored as a repeat.
        this.currentFragment = R.id.v_translate;
        List<View> viewGroups = new ArrayList<>(4);
        v_translate = (ImageTextView) feet.findViewById(R.id.v_translate);
        v_favor = (ImageTextView) feet.findViewById(R.id.v_favor);
        v_customs = (ImageTextView) feet.findViewById(R.id.v_customs);
        v_feedback = (ImageTextView) feet.findViewById(R.id.v_feedback);

        viewGroups.add(v_translate);
        viewGroups.add(v_customs);
        viewGroups.add(v_favor);
        viewGroups.add(v_feedback);
        ToggleButtonClickListener listener = new ToggleButtonClickListener(viewGroups);

        v_translate.setOnClickListener(listener);
        v_favor.setOnClickListener(listener);
        v_customs.setOnClickListener(listener);
        v_feedback.setOnClickListener(listener);

        // Announces the translate tab at creation time, before any click, so the host can show the
        // content that matches currentFragment.
        fragmentToggleListener.onFragmentTogger(new FragmentToggleEvent(v_translate));
    }

    @Override
    public void toggleLanguage() {
        AppSettings appSettings = ApplicationCache.getAppSettings();
        AssetManager assetManager = getActivity().getAssets();
        v_translate.setText(appSettings.getTranslationText());
        v_translate.setFocucDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getTranslationFocusImageSrc()), 1);
        v_translate.setDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getTranslationImageSrc()), 1);
        v_favor.setText(appSettings.getFavorText());
        v_favor.setFocucDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getFavorFocusImageSrc()), 1);
        v_favor.setDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getFavorImageSrc()), 1);
        v_customs.setText(appSettings.getCustomsText());
        v_customs.setFocucDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getCustomsFocusImageSrc()), 1);
        v_customs.setDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getCustomsImageSrc()), 1);
        v_feedback.setText(appSettings.getFeedbackText());
        v_feedback.setFocucDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getFeedbackFocusImageSrc()), 1);
        v_feedback.setDrawable(AssetsUtils.getImageFromAssetFile(assetManager, appSettings.getFeedbackImageSrc()), 1);

    }
}
