/*
 * Lists the attendees who liked a post, with pull-to-refresh, and titles the screen with the like
 * count. onCreate builds the attendee adapter and takes a first count from PostLikesParams;
 * onStart attaches the presenter and asks it to load the likes for that post. updateLikes fills
 * the adapter, applies the hub's profile settings and replaces the count with the size of the
 * loaded list before retitling. onStop detaches the presenter.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.params.FragmentArgs;
import app.ui.callbacks.AttendeeOpenConsumer;
import app.ui.callbacks.LikesRefreshListener;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.attendees.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.PostLikesParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class LikesListFragment
    extends BaseAppFragment
    implements AppStageInjectable, ParametrizedFragment, LikesListPresenter.View {

    /**
     * Created once in onCreate so it outlives view recreation; onViewCreated attaches it to each
     * new recycler view.
     */
    private AttendeeAdapter mAttendeeAdapter;

    @BindView(R.id.swipe_layout) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;

    @Inject public FollowBookmarkController mBookmarkController;
    @Inject public LikesListPresenter presenter;

    /**
     * Starts at the count carried in the params and is later replaced by the size of the loaded
     * list.
     */
    private int likesCount;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), mBookmarkController, true);
        mAttendeeAdapter.setOnItemClickListener(new AttendeeOpenConsumer(this));

        // The cast requires the fragment's params to be PostLikesParams, or it throws
        // ClassCastException.
        PostLikesParams params = (PostLikesParams) getParams(this);
        likesCount = params.getLikesCount();
        // The title is set before any data arrives, using the count from params.
        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view is attached before refresh, so results can reach it; the list reloads on every
        // start.
        presenter.attachView(this);
        PostLikesParams params = (PostLikesParams) getParams(this);
        presenter.refresh(params.getPostId(), params.getHasImage());
    }

    @Override
    public void onStop() {
        // Detaching comes before super.onStop, the reverse of the order used in onStart.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAttendeeAdapter);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
            getActivity(),
            R.drawable.divider_guide_section_header,
            1,
            R.drawable.divider_guide_list));

        final PostLikesParams params = (PostLikesParams) getParams(this);
        // The listener gets the same params, so a swipe reloads the same post.
        mSwipeRefreshLayout.setOnRefreshListener(new LikesRefreshListener(this, params));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);
    }

    @Override
    public String getTitle(Context context) {
        // Picks the plural form from likesCount: 1 takes the singular quantity and 3 the plural
        // one, with the number filled into the string.
        return context.getResources().getQuantityString(R.plurals.likes, likesCount, likesCount);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_likes_list;
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public void hideProgress() {
        // Stops the refresh spinner and leaves the list as it is.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateLikes(HubSettings hubSettings, List<Attendee> likes) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The hub flags are inverted: hideProfileCompany set to true hides the company.
        mAttendeeAdapter.showCompany(!hubSettings.hideProfileCompany);
        mAttendeeAdapter.showPosition(!hubSettings.hideProfilePosition);
        mAttendeeAdapter.setItems(likes);

        // The title follows the list that loaded; if params said 5 but 4 attendees come back, the
        // title shows 4.
        likesCount = likes.size();
        getBaseActivity().setupTitle(this);
    }
}
