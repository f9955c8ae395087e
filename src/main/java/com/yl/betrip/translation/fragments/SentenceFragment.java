/*
 * Shows the sentences of one translation category, which arrives in the fragment arguments under
 * "category". On attach it looks up the banner fragment with id R.id.banner as a
 * BannerToggleListener. On view creation it puts the category name in the banner title, shows the
 * back button, and leaves building the view to AbstractSentenceFragement, which takes its rows
 * from getSentenceTranslationVos.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.listeners.BannerToggleListener;
import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import java.util.List;

public class SentenceFragment extends AbstractSentenceFragement {
    private BannerToggleListener bannerToggleListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The banner must already be registered with this fragment manager; if findFragmentById
        // finds nothing, the field stays null and onCreateView fails on its first banner call.
        this.bannerToggleListener = (BannerToggleListener) getFragmentManager().findFragmentById(R.id.banner);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TranslationCategory category = (TranslationCategory) getArguments().get("category");
        bannerToggleListener.changeTitle(category.getCategoryName());
        bannerToggleListener.toggleBackButton(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected List<SentenceTranslationVo> getSentenceTranslationVos() {
        // Sentences are looked up by the current source language plus this category's code, read
        // again from the same "category" argument.
        TranslationCategory category = (TranslationCategory) getArguments().get("category");
        return ApplicationCache.getTranslationDBOperation().
                queryTranslationSentences(ApplicationCache.getSourceLanguage(), category.getCategoryCode());
    }
}
