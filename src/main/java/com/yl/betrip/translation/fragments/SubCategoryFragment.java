/*
 * Lists the subcategories of a parent category and passes a tapped row on to the host activity.
 * onAttach keeps the activity as the FragmentToggleListener and finds the banner fragment.
 * onCreateView sets the banner title and back button, then loads the subcategories from the
 * database for the parent's language and code. It binds their names into a ListView through a
 * SimpleAdapter. subCategories is shared between building the rows and onItemClick, which maps a
 * row position back to its category.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.events.FragmentToggleEvent;
import com.yl.betrip.translation.listeners.BannerToggleListener;
import com.yl.betrip.translation.listeners.FragmentToggleListener;
import com.yl.betrip.translation.model.TranslationCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubCategoryFragment extends Fragment implements AdapterView.OnItemClickListener {

    private FragmentToggleListener fragmentToggleListener;
    private BannerToggleListener bannerToggleListener;
    /**
     * Kept in the same order as the adapter rows, so the position given to onItemClick indexes
     * straight into this list.
     */
    private List<TranslationCategory> subCategories;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.fragmentToggleListener = (FragmentToggleListener) activity;
        this.bannerToggleListener = (BannerToggleListener) getFragmentManager().findFragmentById(R.id.banner);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TranslationCategory category = (TranslationCategory) getArguments().get("category");
        bannerToggleListener.changeTitle(category.getCategoryName());
        bannerToggleListener.toggleBackButton(true);
        subCategories = getTranslationCategories(category.getLanguage(), category.getCategoryCode());

        // With a null parent, the root layout params from fragment_list_view are not applied
        // during inflation.
        View view = inflater.inflate(R.layout.fragment_list_view, null);

        ListView list = (ListView) view.findViewById(R.id.listView);
        List<Map<String, Object>> items = buildCategoryEntries();
        // Each row's "category" value, the subcategory name, is written into the subCategoryCode
        // view of sub_category_item.
        SimpleAdapter listItemAdapter = new SimpleAdapter(getActivity(), items, R.layout.sub_category_item, new String[]{"category"}, new int[]{R.id.subCategoryCode});
        list.setAdapter(listItemAdapter);
        list.setOnItemClickListener(this);
        return view;
    }

    /**
     * One single-key map per subcategory, in list order; an empty query result gives an empty list
     * view.
     */
    private List<Map<String, Object>> buildCategoryEntries() {
        List<Map<String, Object>> items = new ArrayList<>(subCategories.size());
        for (TranslationCategory category : subCategories) {
            Map<String, Object> map = new HashMap<>();
            map.put("category", category.getCategoryName());
            items.add(map);
        }
        return items;
    }

    private List<TranslationCategory> getTranslationCategories(String language, String categoryCode) {
        return ApplicationCache.
                getTranslationDBOperation().querySubTranslationCategories(language, categoryCode);
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int pos, long id) {
        FragmentToggleEvent toggleEvent = new FragmentToggleEvent(view);
        // The chosen subcategory is stored as the tag of the tapped row view before the host is
        // notified, so the view carried by the event also carries the category.
        view.setTag(subCategories.get(pos));
        fragmentToggleListener.onFragmentTogger(toggleEvent);
    }
}
