/*
 * Lists the sponsors of a guide feature with sticky section headers, dividers, a fast scroller,
 * and a dismissible banner controlled by the organizations presenter. The presenter is attached in
 * onStart and detached in onStop, and reports back through the onQuadaNex callbacks, which update
 * the adapter and the banner. The adapter is built in onCreate and attached to the recycler view
 * only on the first bindList. Each later bindList swaps the items and chooses between the platform
 * scrollbar and the fast scroller based on how many items there are.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.scrollviewprovider.CustomScrollerViewProvider;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.mvp.sponsors.QuadaNexOrganizationsPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.Collections;
import java.util.List;

public class SponsorsFragment extends SearchableFeatureFragment<Sponsor, SponsorsFeature> implements AppStageInjectable, QuadaNexOrganizationsPresenter.View {

    /**
     * Both collaborators are set through injectMembers; the bookmark controller is read in
     * onCreate, so it must be set by then.
     */
    public QuadaNexOrganizationsPresenter quadaNexOrganizationsPresenter;
    public FollowBookmarkController mBookmarkController;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fastscroll)
    public FastScroller fastScroller;

    @BindView(R.id.meet_now_label)
    public View quadaNexLabel;

    @BindView(R.id.card_text)
    public TextView quadaNexLabelText;

    private SponsorsAdapter mSponsorsAdapter;
    /**
     * One provider is kept for the fragment's whole life, and each bindList toggles its bubble to
     * match the grouping it chose.
     */
    private CustomScrollerViewProvider scrollViewProvider = new CustomScrollerViewProvider();

    public static final int ZERO_VALUE = 0;

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public int getFastScrollLayoutRes() {
        return R.layout.fastscroll;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_feature_favoritable;
    }

    @Override
    public int getAppBarHeader() {
        return R.layout.layout_meet_now_label;
    }

    @Override
    public void bindList(List<Sponsor> list, SponsorsFeature feature) {
        // The banner text is rebuilt from the feature name on every bind, even while the banner is
        // hidden.
        quadaNexLabelText.setText(getString(R.string.meet_now_label, feature.name()));
        // Setting the adapter only when none is attached keeps the fast scroller from being wired
        // up again on each bind.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mSponsorsAdapter);
            fastScroller.setRecyclerView(mRecyclerView);
            fastScroller.setViewProvider(scrollViewProvider);
        }

        // The level is shown only for ungrouped features.
        mSponsorsAdapter.setShowLevel(!feature.isGrouped());

        if (list != null && !list.isEmpty()) {
            // sortSponsors returns named groups plus a map from group name to items, which decides
            // the flat or grouped layout below.
            DataUtils.SortedData sponsors = DataUtils.sortSponsors(getActivity(), list, feature);

            // a single manually ordered group is shown as a flat list without the scroll bubble
            if(sponsors.groups.size() == 1 && sponsors.groups.get(0).equals("MANUAL")) {
                mSponsorsAdapter.setItems((List) sponsors.data.get(sponsors.groups.get(0)));
                scrollViewProvider.setBubbleVisibility(false);
            } else {
                mSponsorsAdapter.setItems(sponsors);
                scrollViewProvider.setBubbleVisibility(true);
            }

            // The threshold is on the total item count: 11 sponsors keep the plain scrollbar and
            // hide the fast scroller, while 12 switch to the fast scroller.
            if (sponsors.getTotalItemsCount() < 12) {
                mRecyclerView.setVerticalScrollBarEnabled(true);
                fastScroller.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVerticalScrollBarEnabled(false);
                fastScroller.setVisibility(View.VISIBLE);

            }
        } else {
            // A null or empty list clears the items but leaves the scroller settings from the
            // previous bind.
            mSponsorsAdapter.setItems(Collections.<Sponsor>emptyList());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter takes the bookmark controller at creation, so the controller must already be
        // injected when onCreate runs.
        mSponsorsAdapter = new SponsorsAdapter(getActivity(), mBookmarkController);
        mSponsorsAdapter.setOnItemClickListener(this::onSponsorClick);
    }

    @OnClick(R.id.close_button)
    public void onCloseQuadaNexLabel() {
        quadaNexLabel.setVisibility(View.GONE);
        quadaNexOrganizationsPresenter.hideBanner();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // featureId is passed to the presenter before it is attached in onStart.
        quadaNexOrganizationsPresenter.setFeature(featureId);
        // The banner stays hidden until the presenter calls onQuadaNexBanner with true.
        quadaNexLabel.setVisibility(View.GONE);

        // Turned off until bindList decides, based on the item count, which scrolling aid to show.
        mRecyclerView.setVerticalScrollBarEnabled(false);

        // Leaves 90 dp, converted to pixels for the device, as extra space under the last item.
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(),
                R.drawable.divider_guide_section_header, 1,
                R.drawable.divider_guide_list, new Integer[0]
        ));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event so the sticky header follows the first visible
                // section.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSponsorsAdapter);
            }
        });
        // The layout manager is built from the same adapter the scroll listener uses, so header
        // positions match the listed items.
        mRecyclerView.setLayoutManager(getStickyHeaderLayoutManager(mRecyclerView, mSponsorsAdapter));
        registerEmptyViewObserver(mSponsorsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bookmark state is refreshed and every row is redrawn on resume, so follow changes made
        // on other screens show up here.
        mBookmarkController.update();

        mSponsorsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();

        quadaNexOrganizationsPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        // The view is detached before the superclass stops, so no presenter callback arrives after
        // this point.
        quadaNexOrganizationsPresenter.detachView();

        super.onStop();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh also asks the presenter to check again which organizations are
        // available.
        quadaNexOrganizationsPresenter.checkOrganizationsAvailability();
    }

    private void onSponsorClick(Sponsor sponsor) {
        // Reports the opened sponsor, with featureId passed as both the feature and the source,
        // before switching to the sponsor screen.
        getBaseActivity().getKeenHelper().reportObjectDetails(featureId, sponsor.type(), sponsor.id(), featureId, "feature");
        contentSwitcher().switchContent(ContentTypes.SPONSOR, SponsorParams.create(sponsor, true));
    }

    @Override
    public void onQuadaNexEnabled(List<String> organizations) {
        mSponsorsAdapter.setQuadaNexAvailable(true, organizations);
    }

    @Override
    public void onQuadaNexDisabled() {
        // Passes an empty list instead of null, so the adapter always gets a list.
        mSponsorsAdapter.setQuadaNexAvailable(false, Collections.emptyList());
    }

    @Override
    public void onQuadaNexBanner(boolean show) {
        quadaNexLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
