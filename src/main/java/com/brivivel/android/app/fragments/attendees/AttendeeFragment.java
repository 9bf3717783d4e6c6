/*
 * Shows the attendee list as the view of AttendeesPresenter, which is attached in onStart and
 * detached in onStop and pushes data back through the View methods at the end of the class. User
 * actions go the other way: pull-to-refresh, retry, sign-up, the sorting menu and scrolling near
 * the list end each call into the presenter. The list is a RecyclerView with dividers, a sticky
 * section header kept in step by StickyHeaderLayout, and a bookmark controller shared with the
 * adapter. Sorting choices come back from a bottom sheet through onSortingChanged.
 */
package com.brivivel.android.app.fragments.attendees;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.attendees.list.AttendeeRefreshListener;
import app.attendees.list.AttendeeOpenConsumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.attendees.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AttendeeFragment
        extends BaseAppFragment
        implements AppStageInjectable, AttendeesPresenter.View {

    /**
     * Passed as the threshold to LoadMoreScrollListener, whose loadMore here calls
     * presenter.onListEndReached.
     */
    public static final int LOAD_MORE_TRESHOLD = 20;

    @Inject
    public AttendeesPresenter presenter;

    /**
     * Handed to the adapter in onViewCreated and updated on every resume.
     */
    @Inject
    public FollowBookmarkController mBookmarkController;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.sticky_header_layout)
    public StickyHeaderLayout mStickyHeaderLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.empty_container)
    public View mEmtpyContainer;

    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressLayout;

    @BindView(R.id.error_layout)
    public ViewGroup errorLayout;

    /**
     * Created in onViewCreated, and onStart calls notifyDataSetChanged on it, so the view must
     * exist before start.
     */
    private AttendeeAdapter mAttendeeAdapter;

    public static AttendeeFragment newInstance() {
        return new AttendeeFragment();
    }

    @Override
    public void handleLoginAction(FlowUtils.LoginAction action) {
        contentSwitcher().switchContent(FlowUtils.resolveLoginAction(action));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_attendee_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the sorting item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_attendees_general, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_sorting) {
            presenter.sortByClicked();
            // Returning true marks the sorting click as handled. Other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBookmarkController.update();

        // A sorting sheet can already be in the fragment manager when this fragment resumes. Its
        // click callback is set again here so that picks still reach this instance's
        // onSortingChanged.
        AbstractBottomSheetMenuFragment menuFragment = AttendeeSortingBottomSheet.find(getFragmentManager());

        if (menuFragment != null) {
            // The cast selects the Kotlin function type that setOnItemClick expects for the method
            // reference.
            menuFragment.setOnItemClick((Function1<AttendeeSortingItem, Unit>) this::onSortingChanged);
        }
    }

    @OnClick(R.id.retry)
    public void onRetry() {
        presenter.refresh();
    }

    @OnClick(R.id.sign_up)
    public void onSignUpClick() {
        presenter.onSignupClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter pushes to this view only between this attach and the detach in onStop,
        // which runs before super.onStop.
        presenter.attachView(this);
        // Redraws the rows from the adapter's current data each time the fragment starts.
        mAttendeeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), mBookmarkController);
        mAttendeeAdapter.setOnItemClickListener(new AttendeeOpenConsumer(this));

        // Shows the refresh spinner at once, before the presenter delivers the first data.
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(),
                R.drawable.divider_guide_section_header,
                1,
                R.drawable.divider_attendee_list
        ));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAttendeeAdapter);

        ViewGroup container = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        // Inflates the adapter's section header layout into the sticky container with attachToRoot
        // false, because it is added explicitly on the next line.
        View header = LayoutInflater.from(getContext()).inflate(mAttendeeAdapter.getSectionHeaderLayout(), container, false);
        container.addView(header);

        // The cast holds because a LinearLayoutManager was set above.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(LOAD_MORE_TRESHOLD, layoutManager) {
            @Override
            public void loadMore() {
                presenter.onListEndReached();
            }
        });

        // Links the sticky header to the list once the adapter and the scroll listener are in
        // place.
        mStickyHeaderLayout.attachToRecyclerView(mRecyclerView, mAttendeeAdapter);

        // Scales the refresh spinner and lets it travel from 0 to 64dp from the top.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, Utils.dipToPixels(getBaseActivity(), 64));
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red
        );
        mSwipeRefreshLayout.setOnRefreshListener(new AttendeeRefreshListener(this));
    }

    private Unit onSortingChanged(AttendeeSortingItem sorting) {
        presenter.onAttendeeSortingChanged(sorting);
        return Unit.INSTANCE;
    }


    //******* Presenter.View methods *******

    @Override
    public void setLoadingMore(boolean loading) {

    }

    @Override
    public void setReloading(boolean reloading, boolean hasContent) {
        // The wheel shows only during a reload with nothing on screen. With reloading true and
        // hasContent false it is visible; with content present only the swipe spinner runs.
        progressLayout.setVisibility(!hasContent & reloading ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(reloading);
    }

    @Override
    public void showAttendeeList(List<Attendee> items, String sorting, boolean hideCompany, boolean hidePosition) {
        // A null or empty list hides the list and its sticky header and shows the empty view; the
        // adapter keeps its old items.
        if (items == null || items.isEmpty()) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
            mEmtpyContainer.setVisibility(View.VISIBLE);
        } else {
            // The flags are inverted, so hidePosition true means showPosition(false). Options and
            // sorting are set before the items, so the adapter has them when it takes the new
            // list.
            mAttendeeAdapter.showPosition(!hidePosition);
            mAttendeeAdapter.showCompany(!hideCompany);
            mAttendeeAdapter.setSorting(sorting);
            mAttendeeAdapter.setItems(items);

            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mEmtpyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(boolean shouldShow) {
        errorLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSortingMenu(ArrayList<AttendeeSortingItem> items) {
        // Each call shows a new sheet and wires its clicks to onSortingChanged. A sheet that is
        // already present is rewired in onResume instead.
        AttendeeSortingBottomSheet.show(getFragmentManager(), items)
                .setOnItemClick(this::onSortingChanged);
    }
}
