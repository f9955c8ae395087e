package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.listeners.BannerToggleListener;
import com.yl.betrip.translation.listeners.LanguageToggleListener;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import java.util.List;

public class FavorListFragment extends AbstractSentenceFragement implements
        LanguageToggleListener, AbsListView.OnScrollListener {

    private BannerToggleListener bannerToggleListener;

    /**
     * offset is the index of the last page loaded, and maxResult is the page size. A page starts
     * after the rows the list holds, so a row dropped by a cleared star shifts none out of it.
     * noMoreData is set once a page comes back empty.
     */
    private int offset = 0;
    private int maxResult = 20;
    private boolean noMoreData = false;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bannerToggleListener = (BannerToggleListener) getFragmentManager()
                .findFragmentById(R.id.banner);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        bannerToggleListener.toggleBackButton(false);
        bannerToggleListener.changeTitle(ApplicationCache.getAppSettings()
                .getFavorText());
        // The parent assigns list here, so the scroll listener can only be set after this call.
        View currentView = super.onCreateView(inflater, container,
                savedInstanceState);

        // load the next page when scrolled to the end
        list.setOnScrollListener(this);
        return currentView;
    }

    @Override
    public void toggleLanguage() {
        bannerToggleListener.changeTitle(ApplicationCache.getAppSettings()
                .getFavorText());
        List<SentenceTranslationVo> entryList = ApplicationCache
                .getTranslationDBOperation().queryFavorTranslationSentences(
                        ApplicationCache.getSourceLanguage(), 0,
                        (offset + 1) * maxResult);
        toggleItems(entryList);

    }

    @Override
    protected List<SentenceTranslationVo> getSentenceTranslationVos() {
        return ApplicationCache.getTranslationDBOperation()
                .queryFavorTranslationSentences(
                        ApplicationCache.getSourceLanguage(), list.getCount(), maxResult);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // True whenever the last row is visible, including for lists shorter than the screen. Each
        // such call queries the next page until one comes back empty.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !noMoreData) {
            List<SentenceTranslationVo> entryList = getSentenceTranslationVos();
            // Null or empty means no more rows, so a toast is shown once instead.
            if (entryList != null && entryList.size() != 0) {
                offset++;
                addItems(entryList);
            } else {
                noMoreData = true;
                Toast toast = Toast.makeText(getActivity(),
                        "没有更多的数据！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The parent flips the favor flag and saves it. Here the row is then dropped from the
        // favorites list.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.doFavor:
            SentenceTranslationVo sentenceTranslationVo = (SentenceTranslationVo) v
                    .getTag();
            removeItem(sentenceTranslationVo);
            break;
        default:
            break;
        }
    }
}
