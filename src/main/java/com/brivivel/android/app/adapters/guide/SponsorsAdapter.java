/*
 * Lists Sponsor items in a sectioned RecyclerView, with one SponsorDelegate handling row creation
 * and binding through an AdapterDelegatesManager. Every constructor reaches the five-argument one,
 * which builds the delegate, registers it and only then sets the items, so the shorter
 * constructors start with an empty list. Setters pass display state such as level visibility,
 * click handling and availability ids straight to the delegate. Of these setters, only
 * setQuadaNexAvailable also redraws rows.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import fastscroll.SectionTitleProvider;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.SponsorDelegate;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

public class SponsorsAdapter extends BaseSectionedItemAdapter<Sponsor> implements SectionTitleProvider {

    private final AdapterDelegatesManager delegatesManager;
    private final SponsorDelegate delegate;

    public SponsorsAdapter(Context context,
                           FollowBookmarkController followBookmarkController) {
        this(context, followBookmarkController, Collections.<Sponsor>emptyList(), true, false);
    }

    public SponsorsAdapter(Context context,
                           FollowBookmarkController followBookmarkController,
                           boolean relatedMode) {
        // Place shown; relatedMode chooses the delegate variant.
        this(context, followBookmarkController, Collections.<Sponsor>emptyList(), true, relatedMode);
    }

    public SponsorsAdapter(Context context,
                           FollowBookmarkController followBookmarkController,
                           List<Sponsor> sponsors,
                           boolean displayPlace,
                           boolean relatedMode) {
        super(context);

        // Related mode ignores displayPlace.
        delegate = relatedMode ? SponsorDelegate.createRelated(context, followBookmarkController)
                : SponsorDelegate.create(context, followBookmarkController, displayPlace);

        delegatesManager = new AdapterDelegatesManager<List<?>>();
        delegatesManager.addDelegate(delegate);
        delegatesManager.setFallbackDelegate(delegate);

        // Called last, once the delegate is registered with the manager.
        setItems(sponsors);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads pass through to the delegate for partial rebinds; the overload below binds
        // fully with an empty list.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // View type 0 matches the one addDelegate assigned to the only delegate.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    public void setQuadaNexAvailable(boolean available, List<String> exhibitorIds) {
        delegate.setQuadaNexAvailable(available, exhibitorIds);
        notifyDataSetChanged();
    }

    @Override
    public String getSectionTitle(int position) {
        // Null without sections or for a negative section index; otherwise the section name's
        // first character, so "Gold" gives "G".
        if (getSections() != null && getSectionForPosition(position) >= 0) {
            return getSections()[getSectionForPosition(position)].substring(0, 1);
        }
        return null;
    }

    @Override
    public void setOnItemClickListener(Consumer<Sponsor> clickListener) {
        this.delegate.setClickListener(clickListener);
    }

    public void setShowLevel(boolean show) {
        delegate.setShowLevel(show);
    }
}
