/*
 * Lays out the top-level translation categories from ApplicationCache as a grid three cells wide
 * with borders, and forwards a tap on any cell to the host activity. onCreateView runs the
 * parent's onCreateView and sets the inherited banner's title from AppSettings. It inflates a
 * scrolling container and fills its labelsContent layout through buildLinearLayout, which creates
 * the rows, the cells and one ImageTextView per category. categoryViews keeps the real category
 * views in list order so toggleLanguage can later rewrite their text, icon and bound category by
 * index.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.events.FragmentToggleEvent;
import com.yl.betrip.translation.listeners.FragmentToggleListener;
import com.yl.betrip.translation.listeners.LanguageToggleListener;
import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.util.AssetsUtils;
import com.yl.betrip.translation.views.BorderLinearLayout;
import com.yl.betrip.translation.views.ImageTextView;

import java.util.ArrayList;
import java.util.List;

public class TranslateLabelsFragment extends AbstractMainPanelFragment implements View.OnClickListener,
        LanguageToggleListener {
    /**
     * Holds only the views for real categories, never the padding cells; index i matches index i
     * of the category list used to build the grid.
     */
    private List<ImageTextView> categoryViews;
    private FragmentToggleListener fragmentToggleListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which the inherited bannerToggleListener is used after.
        bannerToggleListener.changeTitle(ApplicationCache.getAppSettings().getTitle());
        View scrollView = inflater.inflate(R.layout.fragment_translate_labels, null);
        LinearLayout linearLayout = (LinearLayout) scrollView.findViewById(R.id.labelsContent);
        this.buildLinearLayout(inflater, linearLayout);
        return scrollView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.fragmentToggleListener = (FragmentToggleListener) activity;
    }

    @Override
    public void onClick(View view) {
        // Every cell shares this handler; the event carries the tapped view, which has its
        // category stored through setBizObject.
        this.fragmentToggleListener.onFragmentTogger(new FragmentToggleEvent(view));
    }

    @Override
    public void toggleLanguage() {
        List<TranslationCategory> categories = ApplicationCache.getTranslationCategories();
        // Pairs views and categories by index, so the cached list must hold at least as many
        // categories as there are views.
        for (int i = 0; i < categoryViews.size(); i++) {
            ImageTextView view = categoryViews.get(i);
            TranslationCategory category = categories.get(i);
            view.setText(category.getCategoryName());
            view.setDrawable(AssetsUtils.getImageFromAssetFile(getActivity().getAssets(),
                    category.getImageSrc()), 1);
            view.setBizObject(category);
        }
        bannerToggleListener.changeTitle(ApplicationCache.getAppSettings().getTitle());
    }

    private void buildLinearLayout(LayoutInflater inflater, LinearLayout linearLayout) {
        List<TranslationCategory> items = this.getTranslationCategories();
        categoryViews = new ArrayList<>(items.size());
        // Rounds the cell count up to a multiple of three: 7 categories give ((7-1)/3+1)*3 = 9
        // cells in three rows, the last two being padding. At least one category is needed,
        // because padding cells copy the last one.
        int loop = ((items.size() - 1) / 3 + 1) * 3;
        LinearLayout row = null;
        for (int i = 0; i < loop; i++) {
            if (i % 3 == 0) {
                // Every row except the last gets a bottom border: with 9 cells, loop - i is 9 and
                // 6 at i = 0 and 3 (border) but 3 at i = 6 (no border).
                row = this.buildRowLinearLayout(loop - i > 3);
                linearLayout.addView(row);
            }
            // The first two columns (i % 3 is 0 or 1) get a right border, and only cells in the
            // last row get their own bottom border, because earlier rows carry it on the row
            // itself.
            LinearLayout cell = this.buildCellLinearLayout(i % 3 != 2, loop - i <= 3);
            if (i < items.size()) {
                TranslationCategory category = items.get(i);
                ImageTextView v = buildImageTextView(inflater, category);
                cell.addView(v);
                categoryViews.add(v);
            } else {
                // A padding cell holds a copy of the last category's view and is made INVISIBLE,
                // so it keeps its space and the last row stays aligned; it is not added to
                // categoryViews.
                cell.addView(buildImageTextView(inflater, items.get(items.size() - 1)));
                cell.setVisibility(View.INVISIBLE);
            }
            row.addView(cell);
        }
    }

    /**
     * When buttomBorderFlag is true, the row gets a bottom border of size 1 in the cellBorder
     * colour; otherwise no border is set.
     */
    private LinearLayout buildRowLinearLayout(boolean buttomBorderFlag) {
        BorderLinearLayout row = new BorderLinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (buttomBorderFlag) {
            row.setBorderSize(0, 0, 0, 1);
            row.setBorderColor(getResources().getColor(R.color.cellBorder));
        }
        row.setLayoutParams(layoutParams);
        return row;
    }

    private LinearLayout buildCellLinearLayout(boolean rightBorderFlag, boolean bottomBorderFlag) {
        BorderLinearLayout cell = new BorderLinearLayout(getActivity());
        cell.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 on all three cells splits the row width equally between them.
        layoutParams.weight = 1;
        cell.setLayoutParams(layoutParams);
        cell.setBorderColor(getResources().getColor(R.color.cellBorder));
        cell.setBorderSize(0, 0,  rightBorderFlag ? 1 : 0, bottomBorderFlag ? 1 : 0);
        return cell;
    }

    private ImageTextView buildImageTextView(LayoutInflater inflater, TranslationCategory category) {
        ImageTextView v = (ImageTextView) inflater.inflate(R.layout.imagetextview, null);
        v.setText(category.getCategoryName());
        Drawable imgTop = AssetsUtils.getImageFromAssetFile(getActivity().getAssets(), category.getImageSrc());
        v.setDrawable(imgTop, 1);
        // The category is attached to the view so the click event's view carries it;
        // toggleLanguage replaces it after a reload.
        v.setBizObject(category);
        // Together with single-line mode, a long category name scrolls as a marquee, repeating at
        // most 6 times, instead of wrapping.
        v.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        v.setMarqueeRepeatLimit(6);
        v.setSingleLine(true);
        v.setBackgroundResource(R.drawable.listview_bg);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        v.setPadding(0, 30, 0, 30);
        v.setOnClickListener(this);
        return v;
    }

    private List<TranslationCategory> getTranslationCategories() {
        return ApplicationCache.getTranslationCategories();
    }
}
