/*
 * Shows a list of sentences, each row expandable to reveal its translation, with buttons to star
 * it, play its voice or open a zoomed view. Subclasses supply the first rows through
 * getSentenceTranslationVos when the view is built, and toggleItems, addItems and removeItem
 * change the adapter's list afterwards. Expansion state lives in each item's show flag and in
 * lastPosition and lastItemView, which track the single expanded row. A translation is fetched
 * from the database on first expansion and kept on the item.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.yl.betrip.translastion.activity.ZoominActivity;
import com.yl.betrip.translation.R;
import com.yl.betrip.translation.adapter.AbstractAdapter;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.model.TranslationSentence;
import com.yl.betrip.translation.service.AnnounceService;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractSentenceFragement extends Fragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    protected ListView list;
    private AbstractAdapter<SentenceTranslationVo> sentencesAdapter;

    /**
     * Adapter position of the one expanded row, or -1 when none is expanded.
     */
    private int lastPosition = -1;
    /**
     * Row view of the expanded item, used to hide its translation when another row is tapped; only
     * read while lastPosition is not -1.
     */
    private View lastItemView = null;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View currentView = inflater.inflate(R.layout.fragment_list_view, null);
        list = (ListView) currentView.findViewById(R.id.listView);

        // A null result from the subclass becomes an empty list, so later addItems calls have a
        // list to extend.
        List<SentenceTranslationVo> entryList = getSentenceTranslationVos();
        if (entryList == null) {
            entryList = new ArrayList<SentenceTranslationVo>();
        }
        sentencesAdapter = new AbstractAdapter<SentenceTranslationVo>(
                getActivity(), entryList) {

            @Override
            protected View inflate(LayoutInflater inflater,
                    Map<Integer, Object> viewHolder) {
                // Stores each child view in the holder keyed by its layout id, the same keys
                // display reads back.
                View itemView = inflater.inflate(
                        R.layout.translate_sentence_item, null);
                // cache sentence
                View sentenceText = itemView
                        .findViewById(R.id.sentence);
                viewHolder.put(R.id.sentence, sentenceText);
                View doFavorButton = itemView
                        .findViewById(R.id.doFavor);
                viewHolder.put(R.id.doFavor, doFavorButton);
                // cache translation
                View container = itemView
                        .findViewById(R.id.translationContainer);
                viewHolder.put(R.id.translationContainer, container);
                View content = itemView
                        .findViewById(R.id.translation);
                viewHolder.put(R.id.translation, content);
                View announceButton = itemView
                        .findViewById(R.id.announce);
                viewHolder.put(R.id.announce, announceButton);
                View zoominButton = itemView
                        .findViewById(R.id.zoomin);
                viewHolder.put(R.id.zoomin, zoominButton);
                // add click listener
                doFavorButton.setOnClickListener(AbstractSentenceFragement.this);
                announceButton.setOnClickListener(AbstractSentenceFragement.this);
                zoominButton.setOnClickListener(AbstractSentenceFragement.this);
                return itemView;
            }

            @Override
            protected void display(SentenceTranslationVo sentenceTranslationVo,
                    Map<Integer, Object> viewHolder) {
                final TextView sentenceText = (TextView) viewHolder
                        .get(R.id.sentence);
                sentenceText.setText(sentenceTranslationVo.getValue());
                final ImageButton favor = (ImageButton) viewHolder.get(R.id.doFavor);
                // Each button carries its item as tag so onClick knows which sentence was pressed,
                // even after the row view is bound to another item.
                favor.setTag(sentenceTranslationVo);
                // A favor value of 1 shows the starred image; any other value shows the unstarred
                // one.
                favor.setImageResource(sentenceTranslationVo.getFavor() == 1 ? R.drawable.b_favor
                        : R.drawable.b_unfavor);

                final View container = (View) viewHolder.get(R.id.translationContainer);
                // Visibility follows the item's show flag, so a row keeps its expanded state when
                // it is redisplayed.
                container
                        .setVisibility(sentenceTranslationVo.isShow() ? View.VISIBLE
                                : View.GONE);
                // Translation text is only set once loaded; before that the text view is left as
                // it is.
                if (sentenceTranslationVo.getAfterValue() != null) {
                    final TextView translation = (TextView) viewHolder
                            .get(R.id.translation);
                    translation.setText(sentenceTranslationVo.getAfterValue());
                }
                final ImageButton announce = (ImageButton) viewHolder.get(R.id.announce);
                announce.setTag(sentenceTranslationVo);
                final ImageButton zoomin = (ImageButton) viewHolder.get(R.id.zoomin);
                zoomin.setTag(sentenceTranslationVo);
            }
        };
        list.setAdapter(sentencesAdapter);
        list.setOnItemClickListener(this);
        return currentView;
    }

    @Override
    public void onClick(View v) {
        // Dispatch by button id; the item comes from the tag set in display.
        switch (v.getId()) {
        case R.id.doFavor: {
            final ImageButton favorButton = (ImageButton) v;
            SentenceTranslationVo sentenceTranslationVo = (SentenceTranslationVo) v
                    .getTag();
            // doFavor flips and saves the value, then returns whether the item is now starred,
            // which picks the image.
            favorButton
                    .setImageResource(doFavor(sentenceTranslationVo) ? R.drawable.b_favor
                            : R.drawable.b_unfavor);
            break;
        }
        case R.id.announce: {
            SentenceTranslationVo sentenceTranslationVo = (SentenceTranslationVo) v
                    .getTag();
            announce(sentenceTranslationVo);
            break;
        }
        case R.id.zoomin: {
            SentenceTranslationVo sentenceTranslationVo = (SentenceTranslationVo) v
                    .getTag();
            Intent intent = new Intent();
            // Passing the item as an intent extra requires its type to be Serializable or
            // Parcelable.
            intent.putExtra("item", sentenceTranslationVo);
            intent.setClass(getActivity(), ZoominActivity.class);
            getActivity().startActivity(intent);
            break;
        }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // collapse the previously expanded item
        if (lastPosition != -1 && lastPosition != position) {
            // Only one row stays expanded: a tap on a different row first clears the old row's
            // flag and hides its translation through the stored view. For example, with row 2
            // open, tapping row 5 closes 2 and then opens 5.
            SentenceTranslationVo sentence = (SentenceTranslationVo) sentencesAdapter
                    .getItem(lastPosition);
            sentence.setShow(false);
            lastItemView.findViewById(R.id.translationContainer)
                    .setVisibility(View.GONE);
        }
        SentenceTranslationVo sentence = (SentenceTranslationVo) sentencesAdapter
                .getItem(position);
        View translationWrapper = view
                .findViewById(R.id.translationContainer);
        // Tapping the open row closes it and leaves no row recorded as expanded.
        if (sentence.isShow()) {
            translationWrapper.setVisibility(View.GONE);
            lastPosition = -1;
        } else {
            // The translation is queried once, in the target language by sentence code, and its
            // text and voice are kept on the item for later displays and announcements.
            if (sentence.getAfterValue() == null) {
                TranslationSentence after = ApplicationCache
                        .getTranslationDBOperation().queryTranslationSentence(
                                ApplicationCache.getTargetLanguage(),
                                sentence.getCode());
                sentence.setAfterValue(after.getValue());
                sentence.setVoice(after.getVoice());
                TextView translationText = (TextView) view
                        .findViewById(R.id.translation);
                translationText.setText(after.getValue());
            }
            translationWrapper.setVisibility(View.VISIBLE);
            lastPosition = position;
            lastItemView = view;
            announce(sentence);
        }
        // Flipped last, so the branch above reads the state from before this tap.
        sentence.setShow(!sentence.isShow());

    }

    /**
     * Replaces every item, none of them expanded. Null becomes an empty list, and the list view is
     * brought above sibling views.
     */
    public void toggleItems(List<SentenceTranslationVo> items) {
        if (items == null) {
            items = new ArrayList<SentenceTranslationVo>();
        }
        // Forgetting the expanded position keeps a later tap from collapsing a row in the new list
        // by its old position.
        lastPosition = -1;
        sentencesAdapter.setItems(items);
        sentencesAdapter.notifyDataSetChanged();
        list.bringToFront();
    }

    public void addItems(List<SentenceTranslationVo> items) {
        // Appends to the list the adapter holds, in place, and refreshes the rows.
        sentencesAdapter.getItems().addAll(items);
        sentencesAdapter.notifyDataSetChanged();
    }

    /**
     * Collapses the expanded row first, as removing shifts the positions after the removed item.
     */
    public void removeItem(SentenceTranslationVo item) {
        if (lastPosition != -1) {
            ((SentenceTranslationVo) sentencesAdapter.getItem(lastPosition)).setShow(false);
            lastPosition = -1;
        }
        // List.remove drops the first element equal to the item; nothing changes if none matches.
        sentencesAdapter.getItems().remove(item);
        sentencesAdapter.notifyDataSetChanged();
    }

    protected abstract List<SentenceTranslationVo> getSentenceTranslationVos();

    private boolean doFavor(SentenceTranslationVo sentenceTranslationVo) {
        // Toggles between 0 and 1: 0 becomes 1, and 1 or any other value becomes 0; the new value
        // is saved in the database under the sentence code.
        final int favor = sentenceTranslationVo.getFavor() == 0 ? 1 : 0;
        sentenceTranslationVo.setFavor(favor);
        ApplicationCache.getTranslationDBOperation().doFavorSentences(
                sentenceTranslationVo.getCode(), favor);
        return favor == 1;
    }

    private void announce(SentenceTranslationVo sentenceTranslationVo) {
        Intent intent = new Intent();
        // The voice value goes to the announce service under the extra key source.
        intent.putExtra("source", sentenceTranslationVo.getVoice());
        intent.setClass(getActivity(), AnnounceService.class);
        getActivity().startService(intent);
    }
}
