/*
 * Lists places grouped under group headers in a sectioned RecyclerView, with one PlaceDelegate
 * creating and binding every row through an AdapterDelegatesManager. setPlacesGroups flattens the
 * groups into the base class's items list, mixing group-name strings with Place objects, and then
 * redraws the list. The click listener set here is stored in the delegate.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.PlaceDelegate;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

/**
 * Places adapter. Provides no section titles.
 */
public class PlacesAdapter extends BaseSectionedItemAdapter<Place> {

    private final AdapterDelegatesManager<List<?>> delegatesManager;
    private final PlaceDelegate placeDelegate;

    public PlacesAdapter(Context context, FollowBookmarkController followBookmarkController, boolean displayPath) {
        super(context);

        placeDelegate = PlaceDelegate.create(context, followBookmarkController, displayPath);
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(placeDelegate);
        // Also registered as the fallback, so the manager resolves to this delegate for items it
        // does not claim.
        delegatesManager.setFallbackDelegate(placeDelegate);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void setOnItemClickListener(Consumer<Place> clickListener) {
        placeDelegate.setClickListener(clickListener);
        // Rebinds the rows already shown after the listener change.
        notifyDataSetChanged();
    }

    /**
     * Replaces all items: groups (A, [p1, p2]) and (B, []) become ["A", p1, p2, "B"], so an empty
     * group still contributes its name row.
     */
    public void setPlacesGroups(List<Pair<Group, List<Place>>> placesGroups) {
        items.clear();

        for (Pair<Group, List<Place>> groupListPair : placesGroups) {
            // each group's name is followed by its places
            items.add(groupListPair.first.name());
            for (Place place : groupListPair.second) {
                items.add(place);
            }
        }

        notifyDataSetChanged();
    }

}
