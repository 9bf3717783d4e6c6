/*
 * Lists about sections in a RecyclerView. onCreate builds the adapter, and onViewCreated wires it
 * up with a vertical LinearLayoutManager, a divider decoration and the base class's empty-view
 * observer. bindList receives the sections with their feature, installs a click handler, sorts the
 * sections with DataUtils.PriorityComparator and swaps them into the adapter. The adapter belongs
 * to the fragment, not the view, so a recreated view reattaches the same adapter and the data it
 * already holds.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.handlers.AboutItemClickConsumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

import java.util.Collections;
import java.util.List;

/**
 * Fragment showing the about sections, sorted by priority, through the
 * {@link com.brivivel.android.app.adapters.guide.AboutAdapter} adapter.
 */
public class AboutListFragment extends SearchableFeatureFragment<AboutSection, AboutFeature> {


    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    private AboutAdapter mAboutAdapter;

    public static AboutListFragment newInstance() {
        return new AboutListFragment();
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built here, not in onViewCreated, so it survives view destruction and
        // keeps its items across view recreation.
        mAboutAdapter = new AboutAdapter(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider comes from R.drawable.divider_guide_list, so changing the list separators
        // means editing that drawable.
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider_guide_list);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        mRecyclerView.setAdapter(mAboutAdapter);
        registerEmptyViewObserver(mAboutAdapter);
    }

    @Override
    public void bindList(List<AboutSection> aboutSections, AboutFeature feature) {
        // The handler is replaced on every bind so clicks always refer to the feature passed most
        // recently, not to an earlier one.
        mAboutAdapter.setOnClicklListener(new AboutItemClickConsumer(this, feature));
        // Collections.sort reorders the caller's list in place. A null list skips sorting and is
        // passed to swap unchanged.
        if (aboutSections != null) {
            Collections.sort(aboutSections, new DataUtils.PriorityComparator());
        }
        mAboutAdapter.swap(aboutSections);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_about_list;
    }
}
