/*
 * Lists Speaker items in a sectioned RecyclerView, routing every row create and bind through an
 * AdapterDelegatesManager to one SpeakerDelegate. Each constructor ends in the four-argument one,
 * which passes the extra-attributes and related-mode flags to the delegate. Items are set only
 * after that. getSectionTitle gives the fast scroller the first letter of the current section.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import fastscroll.SectionTitleProvider;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

/**
 * Single type adapter for displaying speakers list.
 */
public class SpeakersAdapter extends BaseSectionedItemAdapter<Speaker> implements SectionTitleProvider {

    private final AdapterDelegatesManager<List<?>> delegatesManager;
    private final SpeakerDelegate delegate;

    public SpeakersAdapter(Context context, FollowBookmarkController followBookmarkController) {
        // Defaults: additional attributes shown, related mode off.
        this(context, followBookmarkController, true, false);
    }

    public SpeakersAdapter(Context context,
                           FollowBookmarkController followBookmarkController,
                           List<Speaker> speakers,
                           boolean displayAdditionalAttributes) {
        this(context, followBookmarkController, displayAdditionalAttributes, false);
        setItems(speakers);
    }

    public SpeakersAdapter(Context context,
                           FollowBookmarkController followBookmarkController,
                           boolean displayAdditionalAttributes,
                           boolean relatedMode) {
        super(context);
        delegate = SpeakerDelegate.create(context, followBookmarkController, displayAdditionalAttributes, relatedMode);
        delegatesManager = new AdapterDelegatesManager<List<?>>();
        delegatesManager.addDelegate(delegate);
        // The same delegate is the fallback, so the manager resolves to it for items no delegate
        // claims.
        delegatesManager.setFallbackDelegate(delegate);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads reach the delegate unchanged, allowing partial rebinds; the two-argument
        // overload below passes an empty list for a full bind.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // 0 is the view type the manager gave the single delegate when it was added.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public String getSectionTitle(int position) {
        // Null when there are no sections or the position maps to a negative section index;
        // otherwise a section "Ab" yields "A".
        if (getSections() != null && getSectionForPosition(position) >= 0) {
            return getSections()[getSectionForPosition(position)].substring(0,1);
        }
        return null;
    }

    @Override
    public void setOnItemClickListener(Consumer<Speaker> clickListener) {
        this.delegate.setClickListener(clickListener);
    }
}
