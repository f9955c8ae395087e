/*
 * Base for the app's list adapters. Subclasses supply row creation and row filling, while this
 * class handles counting, lookup and view recycling over a list the caller holds. setItems only
 * swaps the list and does not notify the view, so callers call notifyDataSetChanged afterwards.
 */
package com.yl.betrip.translation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter over a list of items. A row is inflated once by inflate(), which fills a
 * view-holder map kept with the row; display() then fills that map for the row's item every time
 * the row is shown or reused.
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;
    private List<T> items;

    public AbstractAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids do not stay with an item when setItems replaces the
        // list.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Map<Integer, Object> viewHolder;
        if (convertView == null) {
            viewHolder = new HashMap<Integer, Object>();
            convertView = inflate(inflater, viewHolder);
            convertView.setTag(viewHolder);
        } else {
            // The cast holds because every recycled row came from the branch above, which tagged
            // it with its holder map.
            viewHolder = (Map<Integer, Object>) convertView.getTag();
        }
        display(items.get(position), viewHolder);
        return convertView;
    }

    protected abstract View inflate(LayoutInflater inflater, Map<Integer, Object> viewHolder);

    protected abstract void display(T item, Map<Integer, Object> viewHolder);
}
