/*
 * Shows a searchable list of exhibitors for one feature, plus a dismissible QuadaNex banner.
 * onCreate builds the adapter, and onViewCreated wires decorations, sticky headers and the
 * empty-view observer around it. bindList later receives the entity list, sorts it, and chooses
 * flat or sectioned display and the scrolling style. The organizations presenter is attached in
 * onStart and detached in onStop; its callbacks toggle per-row availability and the banner.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.scrollviewprovider.CustomScrollerViewProvider;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.mvp.sponsors.QuadaNexOrganizationsPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ExhibitorsFragment extends SearchableFeatureFragment<Exhibitor, ExhibitorsFeature>
        implements AppStageInjectable, QuadaNexOrganizationsPresenter.View {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fastscroll)
    public FastScroller fastScroller;
    @BindView(R.id.meet_now_label)
    public View quadaNexLabel;
    @BindView(R.id.card_text)
    public TextView quadaNexLabelText;

    @Inject
    public FollowBookmarkController mBookmarkController;

    @Inject
    public QuadaNexOrganizationsPresenter quadaNexOrganizationsPresenter;

    /**
     * Built in onCreate, before onViewCreated needs it; since onCreate runs once per fragment
     * instance, a recreated view reuses the same adapter.
     */
    private ExhibitorsAdapter mExhibitorsAdapter;

    /**
     * One provider instance is handed to the fast scroller, so bindList can switch its bubble on
     * or off later.
     */
    private CustomScrollerViewProvider scrollViewProvider = new CustomScrollerViewProvider();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_feature_favoritable;
    }

    @Override
    public int getFastScrollLayoutRes() {
        return R.layout.fastscroll;
    }

    @Override
    public int getAppBarHeader() {
        return R.layout.layout_meet_now_label;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mExhibitorsAdapter = new ExhibitorsAdapter(getActivity(), mBookmarkController);
        mExhibitorsAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop confines presenter callbacks to the started
        // period.
        quadaNexOrganizationsPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        quadaNexOrganizationsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner starts hidden; only onQuadaNexBanner(true) shows it.
        quadaNexOrganizationsPresenter.setFeature(featureId);
        quadaNexLabel.setVisibility(View.GONE);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        // Passes 90 dp, converted to pixels for this screen, to the bottom-space decoration.
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90.0F)));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(getActivity(),
                R.drawable.divider_guide_section_header, 1,
                R.drawable.divider_guide_list
        ));
        mStickyHeaderLayout.attachToRecyclerView(mRecyclerView, mExhibitorsAdapter);
        mRecyclerView.setLayoutManager(getStickyHeaderLayoutManager(mRecyclerView, mExhibitorsAdapter));
        registerEmptyViewObserver(mExhibitorsAdapter);
    }

    @Override
    public void bindList(List<Exhibitor> entityList, ExhibitorsFeature aFeature) {
        // The banner text is set before the empty check, so it follows the feature name even when
        // there are no exhibitors.
        quadaNexLabelText.setText(getString(R.string.meet_now_label, aFeature.name()));
        // The adapter and fast scroller are wired only on the first bind; later binds only replace
        // the items.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mExhibitorsAdapter);
            fastScroller.setRecyclerView(mRecyclerView);
            fastScroller.setViewProvider(scrollViewProvider);
        }
        // On null or empty input the list is cleared and the method returns early, leaving the
        // fast scroller, scroll bar and bubble as the previous bind set them.
        if (entityList == null || entityList.isEmpty()) {
            mExhibitorsAdapter.setItems(Collections.emptyList());
            return;
        }

        DataUtils.SortedData<Exhibitor> sortedData;
        sortedData = DataUtils.sortExhibitors(getActivity(), entityList, aFeature);

        // A single group keyed MANUAL is shown as a flat list without the scroller bubble; for
        // example groups [MANUAL] gives flat items, while groups [A, B] gives sections with the
        // bubble.
        if (sortedData.groups.size() == 1 && sortedData.groups.get(0).equals("MANUAL")) {
            List<Exhibitor> data = sortedData.data.get(sortedData.groups.get(0));
            mExhibitorsAdapter.setItems(data);
            scrollViewProvider.setBubbleVisibility(false);
        } else {
            scrollViewProvider.setBubbleVisibility(true);
            mExhibitorsAdapter.setItems(sortedData);
        }

        // Fewer than 12 items keeps the plain scroll bar and hides the fast scroller: 11 items
        // gives the scroll bar, 12 gives the fast scroller.
        if (sortedData.getTotalItemsCount() < 12) {
            mRecyclerView.setVerticalScrollBarEnabled(true);
            fastScroller.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVerticalScrollBarEnabled(false);
            fastScroller.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Besides the base refresh, asks the presenter to check organization availability again.
        quadaNexOrganizationsPresenter.checkOrganizationsAvailability();
    }

    private void onItemClick(Exhibitor exhibitor) {
        // Reports the object view with featureId as both the feature and the source id, then
        // switches to the exhibitor's content.
        getBaseActivity().getKeenHelper().reportObjectDetails(
                featureId,
                exhibitor.type(),
                exhibitor.id(),
                featureId,
                "feature");

        contentSwitcher().switchContent(
                ContentTypes.EXHIBITOR,
                ExhibitorParams.create(exhibitor, true));
    }

    @OnClick(R.id.close_button)
    public void onCloseQuadaNexLabel() {
        quadaNexLabel.setVisibility(View.GONE);
        // Hides the banner locally and also tells the presenter that it was closed.
        quadaNexOrganizationsPresenter.hideBanner();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onQuadaNexEnabled(List<String> attendeeIds) {
        // Passes the attendee ids to the adapter; the disabled case passes an empty list so no
        // earlier ids remain.
        mExhibitorsAdapter.setQuadaNexAvailable(true, attendeeIds);
    }

    @Override
    public void onQuadaNexDisabled() {
        mExhibitorsAdapter.setQuadaNexAvailable(false, Collections.emptyList());
    }

    @Override
    public void onQuadaNexBanner(boolean state) {
        quadaNexLabel.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bookmark controller is updated before every row is redrawn, so rows show its current
        // state.
        mBookmarkController.update();
        mExhibitorsAdapter.notifyDataSetChanged();
    }
}
