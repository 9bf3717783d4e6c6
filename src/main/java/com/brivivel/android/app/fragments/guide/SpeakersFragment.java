/*
 * Lists the speakers of one speakers feature in a RecyclerView, with sticky group headers,
 * bookmark state and a fast scroller. onCreate builds the adapter, and onViewCreated adds the
 * decorations, the sticky header scroll hook and the layout manager. Each bindList call regroups
 * the speakers and decides whether group headers, the scroller bubble and the fast scroller are
 * shown. A click reports the opening and then switches to the speaker detail screen, passing that
 * speaker as params.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.scrollviewprovider.CustomScrollerViewProvider;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.List;

import javax.inject.Inject;

public class SpeakersFragment extends SearchableFeatureFragment<Speaker, SpeakersFeature>
        implements AppStageInjectable {

    @Inject public FollowBookmarkController mBookmarkController;

    private SpeakersAdapter mSpeakersAdapter;
    /**
     * Kept as a single instance so that bindList can turn the bubble on and off after it has been
     * handed to the fast scroller.
     */
    private CustomScrollerViewProvider scrollViewProvider = new CustomScrollerViewProvider();
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    @BindView(R.id.fastscroll) public FastScroller fastScroller;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before any view exists, so that onViewCreated can pass it to the
        // sticky header layout manager and the empty view observer.
        mSpeakersAdapter = new SpeakersAdapter(this.getActivity(), mBookmarkController);
        mSpeakersAdapter.setOnItemClickListener(this::onSpeakerClick);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_feature_favoritable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is updated first, so the full redraw that follows binds rows from its
        // updated state.
        mBookmarkController.update();
        mSpeakersAdapter.notifyDataSetChanged();
    }

    @Override
    public int getFastScrollLayoutRes() {
        return R.layout.fastscroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds 90dp of space below the bottom item of the list.
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(this.getActivity(), R.drawable.divider_guide_section_header, 1, R.drawable.divider_guide_list));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Every scroll step updates the sticky header from the adapter's current groups.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSpeakersAdapter);
            }
        });

        mRecyclerView.setLayoutManager(getStickyHeaderLayoutManager(mRecyclerView, mSpeakersAdapter));
        registerEmptyViewObserver(mSpeakersAdapter);
    }

    @Override
    public void bindList(List<Speaker> items, SpeakersFeature feature) {

        // bindList can run many times, but the adapter and the fast scroller wiring are attached
        // only on the first call.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mSpeakersAdapter);
            fastScroller.setRecyclerView(mRecyclerView);
            fastScroller.setViewProvider(scrollViewProvider);
        }

        DataUtils.SortedData<Speaker> groupedSpeakers = DataUtils.groupSpeakers(getActivity(), items, feature);
        // When the only group is MANUAL, the adapter gets just that group's items as a flat list
        // and the bubble is turned off.
        if (groupedSpeakers.groups.size() == 1 && groupedSpeakers.groups.get(0).equals("MANUAL")) {
            mSpeakersAdapter.setItems(groupedSpeakers.data.get(groupedSpeakers.groups.get(0)));
            // a single manual group gets no scroller bubble
            scrollViewProvider.setBubbleVisibility(false);
        } else {
            mSpeakersAdapter.setItems(groupedSpeakers);
            scrollViewProvider.setBubbleVisibility(true);
        }

        // hide the fast scroller if too few items to consume the view
        if (groupedSpeakers.getTotalItemsCount() < 12) {
            // The count covers all groups. For example, 11 speakers keep the normal scrollbar and
            // hide the fast scroller, while 12 or more turn the normal scrollbar off and show the
            // fast scroller.
            mRecyclerView.setVerticalScrollBarEnabled(true);
            fastScroller.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVerticalScrollBarEnabled(false);
            fastScroller.setVisibility(View.VISIBLE);
        }
    }

    private void onSpeakerClick(Speaker speaker) {
        // The report is sent before the content switch, so it goes out even if the switch replaces
        // this fragment.
        getBaseActivity().getKeenHelper().reportObjectDetails(featureId, speaker.type(),
                speaker.id(), featureId, "feature");
        // SpeakerDetailsFragment reads this speaker back in its onCreate through getSpeaker on
        // these params.
        final SpeakerParams p = SpeakerParams.create(speaker);
        contentSwitcher().switchContent(ContentTypes.SPEAKER, p);
    }
}
