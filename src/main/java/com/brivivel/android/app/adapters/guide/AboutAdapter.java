/*
 * Shows a list of AboutSection items in a RecyclerView by handing every create and bind call to a
 * single AboutSectionDelegate through an AdapterDelegatesManager. The item list lives in the
 * ListRecyclerViewAdapter base and is read with getItems. A click consumer set here goes straight
 * to the delegate.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.adapters.delegates.AboutSectionDelegate;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

public class AboutAdapter extends ListRecyclerViewAdapter<AboutSection, RecyclerView.ViewHolder> {

    private final AboutSectionDelegate aboutSectionDelegate;
    private final AdapterDelegatesManager adapterDelegatesManager;

    public AboutAdapter(Context context) {
        aboutSectionDelegate = new AboutSectionDelegate(context);
        adapterDelegatesManager = new AdapterDelegatesManager<List<? extends AboutSection>>();
        adapterDelegatesManager.addDelegate(aboutSectionDelegate);
    }

    public AboutAdapter(Context context, List<AboutSection> aboutSections) {
        this(context);
        // Runs after this(context), so the delegate manager already exists when the list is
        // swapped in.
        swap(aboutSections);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds fully with an empty payload list; the manager picks the delegate from the holder's
        // view type.
        adapterDelegatesManager.onBindViewHolder(getItems(), position,
                holder, Collections.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapterDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    public void setOnClicklListener(Consumer<AboutSection> clickListener) {
        this.aboutSectionDelegate.setClickListener(clickListener);
    }
}
