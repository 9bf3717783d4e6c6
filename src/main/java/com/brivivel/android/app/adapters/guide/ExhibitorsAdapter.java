/*
 * Lists Exhibitor items in a sectioned RecyclerView, with one ExhibitorDelegate doing all row
 * creation and binding through an AdapterDelegatesManager over the base class's items list. Every
 * constructor funnels into the four-argument one, which picks either a related-item delegate or a
 * regular one. Fast-scroll titles come from the base class's sections, cut to their first
 * character. The click listener and availability setters change delegate state and then redraw
 * every row.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import fastscroll.SectionTitleProvider;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

public class ExhibitorsAdapter extends BaseSectionedItemAdapter<Exhibitor> implements SectionTitleProvider {

    private final AdapterDelegatesManager<List<?>> delegatesManager;
    private final ExhibitorDelegate delegate;

    public ExhibitorsAdapter(Context context, FollowBookmarkController followBookmarkController) {
        // Defaults: place shown, regular (not related) mode.
        this(context, followBookmarkController, true, false);
    }

    public ExhibitorsAdapter(Context context, FollowBookmarkController followBookmarkController, boolean relatedItemMode) {
        this(context, followBookmarkController, true, relatedItemMode);
    }

    public ExhibitorsAdapter(Context context,
                             FollowBookmarkController followBookmarkController,
                             List<Exhibitor> exhibitors,
                             boolean displayPlace) {
        // Regular mode; items are set only after the delegate manager is built.
        this(context, followBookmarkController, displayPlace, false);
        setItems(exhibitors);
    }

    public ExhibitorsAdapter(Context context,
                             FollowBookmarkController followBookmarkController,
                             boolean displayPlace, boolean relatedItemMode) {
        super(context);

        // In related mode displayPlace is not passed on, so it has no effect there.
        delegate = relatedItemMode ? ExhibitorDelegate.createRelated(context, followBookmarkController)
                : ExhibitorDelegate.create(context, followBookmarkController, displayPlace);

        delegatesManager = new AdapterDelegatesManager<List<?>>();
        delegatesManager.addDelegate(delegate);
        // The same delegate is also the fallback, so the manager resolves to it even for items it
        // does not claim.
        delegatesManager.setFallbackDelegate(delegate);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // View type 0 is the one addDelegate gave the only registered delegate.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    public void setQuadaNexAvailable(boolean available, List<String> exhibitorIds) {
        delegate.setQuadaNexAvailable(available, exhibitorIds);
        notifyDataSetChanged();
    }

    @Override
    public String getSectionTitle(int position) {
        // Returns null when there are no sections or the position maps to a negative section
        // index. Otherwise it returns the first character of that section's name, so a section
        // "Mx" yields "M".
        if (getSections() != null && getSectionForPosition(position) >= 0) {
            return getSections()[getSectionForPosition(position)].substring(0, 1);
        }
        return null;
    }

    @Override
    public void setOnItemClickListener(Consumer<Exhibitor> clickListener) {
        this.delegate.setClickListener(clickListener);
        notifyDataSetChanged();
    }
}
