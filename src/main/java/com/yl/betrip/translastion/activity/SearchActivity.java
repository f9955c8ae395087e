/*
 * Searches the sentence store as the user types. Each change of the search field runs a keyword
 * query against the cached source language and hands the rows to the embedded result fragment,
 * which owns the list. The activity is both the text watcher and the click listener. The fragment
 * is created in onCreate, so it exists before any typing reaches afterTextChanged. The cancel
 * label comes from the cached app settings, not from a string resource.
 */
package com.yl.betrip.translastion.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.fragments.AbstractSentenceFragement;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import java.util.List;

/**
 * Lists the source-language sentences that contain the typed keyword, as sentence rows.
 */
public class SearchActivity extends Activity implements TextWatcher, View.OnClickListener {

    /**
     * The result list; it starts empty and is refilled on every change of the keyword.
     */
    public static class SearchResultFragment extends AbstractSentenceFragement {
        @Override
        protected List<SentenceTranslationVo> getSentenceTranslationVos() {
            return null;
        }
    }

    private SearchResultFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        EditText searchText = (EditText) findViewById(R.id.searchText);
        searchText.addTextChangedListener(this);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setText(ApplicationCache.getAppSettings().getCancel());
        cancel.setOnClickListener(this);
        resultFragment = new SearchResultFragment();
        getFragmentManager().beginTransaction().add(R.id.searchContent, resultFragment).commit();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // An empty keyword shows an empty list rather than every sentence.
        List<SentenceTranslationVo> sentences = keyword.length() == 0 ? null
                : ApplicationCache.getTranslationDBOperation().queryTranslationSentencesByKeyword(
                        ApplicationCache.getSourceLanguage(), keyword);
        // Runs on every edit, so each keystroke replaces the whole list: typing 请给我 and then 菜单
        // runs two queries, and the second narrows the rows.
        resultFragment.toggleItems(sentences);
    }

    @Override
    public void onClick(View v) {
        // The id check means only the cancel view closes the screen, although the activity is a
        // general click listener.
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }
}
