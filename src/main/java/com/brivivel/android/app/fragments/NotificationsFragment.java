/*
 * A modal notifications list with its own toolbar, swipe-to-refresh, loading more near the list
 * end, a sticky section header and an empty state. The adapter lives from onCreate, while views
 * are set up in onViewCreated. The presenter is attached from onStart to onStop, and its auto sync
 * runs from onResume to onPause. The presenter pushes items, errors and progress through the View
 * callbacks. Notification clicks go to the presenter, which calls back openChatStory to switch
 * content to a conversation, or openSocialStory to start an activity.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callbacks.NotificationSectionClearer;
import app.ui.callbacks.NotificationsCloseClickListener;
import app.navigation.params.FragmentArgs;
import app.ui.navigation.options.TransitionPresets;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.adapters.NotificationsListAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.SocialStory;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.notifications.NotificationsHelper;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.List;

import javax.inject.Inject;

public class NotificationsFragment extends BaseAppFragment
        implements ParametrizedFragment, AppStageInjectable, SwipeRefreshLayout.OnRefreshListener,
                   NotificationsListPresenter.View {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sticky_header_layout)
    public StickyHeaderLayout stickyHeaderLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_text)
    public View emptyView;
    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressView;
    /**
     * Pixel size of margin_extra_large, filled in by the view binding and used as the refresh
     * spinner's end offset.
     */
    @BindDimen(R.dimen.margin_extra_large)
    public int refreshViewOffset;
    /**
     * Passed as the threshold argument of LoadMoreScrollListener together with the layout manager.
     */
    public static final int LOAD_MORE_TRESHOLD = 20;

    private NotificationsListAdapter adapter;
    private NotificationsHelper notificationsHelper;

    /**
     * App id with the AppId qualifier. onViewCreated uses it to build the NotificationsHelper.
     */
    @AppId
    @Inject public String appId;

    @Inject
    public NotificationsListPresenter notificationsListPresenter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_notifications;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made in onCreate, so one instance and its items are kept when the view is
        // destroyed and rebuilt while the fragment lives.
        adapter = new NotificationsListAdapter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper is rebuilt with each view, from the current context and the injected appId.
        notificationsHelper = new NotificationsHelper(getContext(), appId);
        toolbar.setNavigationOnClickListener(new NotificationsCloseClickListener(this));
        toolbar.setTitle(R.string.notifications);
        swipeRefreshLayout.setOnRefreshListener(NotificationsFragment.this);
        swipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue);
        // With scale true, the refresh indicator grows as it moves from offset 0 to
        // refreshViewOffset pixels down.
        swipeRefreshLayout.setProgressViewOffset(true, 0, refreshViewOffset);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new TwoWayDividerDecoration(getActivity(),
                R.drawable.divider_guide_section_header, 0, R.drawable.divider_guide_list));
        recyclerView.setAdapter(adapter);
        // When the scroll listener calls loadMore, the next page is requested from the presenter.
        // How many pages load depends on the presenter.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(LOAD_MORE_TRESHOLD, layoutManager) {
            @Override
            public void loadMore() {
                notificationsListPresenter.onListEndReached();
            }
        });
        // The sticky header stays GONE until the first data arrives, when onNotificationsReceived
        // shows or hides it. The header layout is inflated into sticky_content without attaching,
        // then added once.
        stickyHeaderLayout.setVisibility(View.GONE);
        ViewGroup stickyContainer = (ViewGroup) stickyHeaderLayout.findViewById(R.id.sticky_content);
        stickyContainer.addView(LayoutInflater.from(getContext()).inflate(R.layout.event_notification_header, stickyContainer, false));
        stickyHeaderLayout.attachToRecyclerView(recyclerView, adapter);
    }

    @Override
    public void onRefresh() {
        notificationsListPresenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto sync runs only while resumed, and onPause stops it.
        notificationsListPresenter.startAutoSync();
        // Item click and section clear listeners are set again on each resume. Clicks go straight
        // to the presenter, which then calls openChatStory or openSocialStory.
        adapter.setOnItemClickListener(
            notificationsListPresenter::onNotificationClick);
        adapter.setOnSectionClearListener(new NotificationSectionClearer(NotificationsFragment.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        notificationsListPresenter.stopAutoSync();
    }

    @Override
    public void onStart() {
        super.onStart();
        notificationsListPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is detached after super.onStop, unlike attachView, which runs after
        // super.onStart.
        notificationsListPresenter.detachView();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        // The close icon is tinted with the foreground color; the title and bar take the text and
        // background colors.
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_close, colors.foreground()));
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
    }

    @Override
    public void onNotificationsReceived(List<Notification> items) {
        // With an empty list the header becomes INVISIBLE, keeping its space, and the empty text
        // shows. With items it is the reverse. doTheStickyThing then updates the header for the
        // new items.
        adapter.setItems(items);
        stickyHeaderLayout.setVisibility(items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        stickyHeaderLayout.doTheStickyThing(recyclerView, adapter);
    }

    @Override
    public void onNotificationsUpdateError(Throwable e) {
        // On error the pull-to-refresh spinner stops and the header is removed from layout with
        // GONE. The list and empty view are not changed.
        swipeRefreshLayout.setRefreshing(false);
        stickyHeaderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onShowProgress(boolean show) {
        // Showing affects only the progress wheel. Hiding also ends a pull-to-refresh spinner, so
        // one hide call clears both indicators.
        if (show) {
            progressView.show();
        } else {
            progressView.hide();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void openChatStory(Conversation conversation) {
        // The second ConversationParams flag is true when the conversation's event id differs from
        // the activity's eventId. For example, event "a" in an activity for "b" gives true. The
        // transition is keyed to the conversation's event id. The cast requires the host to be a
        // BaseActivity.
        SwitcherParams params = SwitcherParams.create(ContentTypes.CONVERSATION,
                    new ConversationParams(conversation, !conversation.getEvent().getId().equals(((BaseActivity)getBaseActivity()).eventId), false, 0),
                    TransitionPresets.create().eventId(conversation.getEvent().getId()).build()
            );
        contentSwitcher().switchContent(params);
    }

    @Override
    public void openSocialStory(SocialStory story) {
        // The helper builds the intent for the story; this fragment only starts it.
        startActivity(notificationsHelper.createStoryIntent(story));
    }
}
