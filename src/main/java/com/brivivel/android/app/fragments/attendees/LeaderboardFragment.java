/*
 * Shows the leaderboard for the current stage, driven by the presenter between onStart and onStop.
 * onViewCreated builds the adapter, which holds the rows and an optional footer; the presenter
 * then pushes items, loading and error states and the footer's visibility through the view
 * methods. A refresh or retry asks the presenter to reload. Tapping the footer leads to
 * showRatingDialog, and tapping a row leads to openAttendeeDetails.
 */
package com.brivivel.android.app.fragments.attendees;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.attendees.list.LeaderboardItemConsumer;
import app.attendees.list.LeaderboardRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.attendees.LeaderboardAttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.List;

import javax.inject.Inject;

/**
 * The attendees ranked by their points, with pull-to-refresh, an error state with retry, and a
 * footer that explains how points are earned.
 */
public class LeaderboardFragment extends BaseAppFragment
        implements AppStageInjectable, LeaderboardPresenter.View {

    /**
     * These views come from the view binding and are not set before onViewCreated.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.error_layout)
    public View errorLayout;
    @BindView(R.id.progress_layout)
    public ProgressLayout progressLayout;

    @Inject
    public LeaderboardPresenter presenter;
    /**
     * Passed on to the adapter, which uses it for the rows.
     */
    @Inject
    public FollowBookmarkController mBookmarkController;

    /**
     * Created in onViewCreated; setItems and setExplanationFooterVisible expect it to exist.
     */
    private LeaderboardAttendeeAdapter adapter;

    public static LeaderboardFragment newInstance() {
        return new LeaderboardFragment();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_leaderboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LeaderboardAttendeeAdapter(getBaseActivity(), mBookmarkController);
        adapter.setOnItemClickListener(new LeaderboardItemConsumer(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list's own white background covers the parent behind the rows.
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setAdapter(adapter);
        // The refresh spinner cycles through these four colors.
        swipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red
        );
        swipeRefreshLayout.setOnRefreshListener(new LeaderboardRefreshListener(this));
        // The explanation footer is a row of the list, made by the adapter: its click is set when
        // the row is attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Rows are recycled and attached again and again; matching by id finds the footer
                // each time, and setting its listener again replaces the old one.
                if (child.getId() == R.id.how_to_get_points) {
                    child.setOnClickListener(v -> presenter.onHowToGetPointsClicked());
                }
            }

            // Nothing to undo on detach; the listener stays on the view until it is replaced.
            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // Detached before super.onStop, so the presenter stops calling the view before it stops.
        presenter.detachView();
        super.onStop();
    }

    @OnClick(R.id.retry)
    public void onRetry() {
        // Wired to the retry view by @OnClick.
        presenter.reloadLeaderboard();
    }

    @Override
    public void setItems(List<LeaderboardAttendee> items) {
        // The adapter takes the whole new list in place of the old one.
        adapter.swap(items);
    }

    @Override
    public void setLoading(boolean loading, boolean init) {
        // Example: the first load shows progress when loading is true and switches to content when
        // it is false; later loads only move the refresh spinner.
        if (init) {
            // The first load shows the full-screen progress, later reloads only the spinner.
            progressLayout.switchState(loading ? ProgressLayout.State.PROGRESS : ProgressLayout.State.CONTENT);
        } else {
            swipeRefreshLayout.setRefreshing(loading);
        }
        // Clears the spinner after a first load too, in case a pull started it while the
        // full-screen progress was showing.
        if (!loading) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setError(boolean error) {
        // Gone takes the error view out of the layout entirely, instead of leaving an empty gap.
        errorLayout.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRatingDialog(HubSettings.LeaderboardWeights weights) {
        // Seven lines, one per weight in a fixed order, each with its value put into its string.
        String message = getString(R.string.leaderboard_points_post, weights.post) + "\n"
                + getString(R.string.leaderboard_points_photo, weights.photo) + "\n"
                + getString(R.string.leaderboard_points_reply, weights.reply) + "\n"
                + getString(R.string.leaderboard_points_like, weights.like) + "\n"
                + getString(R.string.leaderboard_points_replied, weights.replied) + "\n"
                + getString(R.string.leaderboard_points_liked, weights.liked) + "\n"
                + getString(R.string.leaderboard_points_vote, weights.vote);
        // requireContext throws if the fragment is not attached when this is called.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.how_to_get_points)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void setExplanationFooterVisible(boolean visible) {
        // The footer is part of the adapter's rows, so the adapter decides whether to show it.
        adapter.setShowFooter(visible);
    }

    @Override
    public void openAttendeeDetails(String attendeeId) {
        // Opens the attendee screen, with the clicked attendee's id as its parameter.
        contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(attendeeId));
    }
}
