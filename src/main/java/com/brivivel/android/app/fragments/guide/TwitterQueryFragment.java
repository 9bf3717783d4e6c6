/*
 * Shows a Twitter feed for one query in a list with pull-to-refresh and paging. onCreate reads the
 * feed name from the fragment arguments, and onStart attaches the fragment to TwitterPresenter
 * under that name; onStop detaches it. The presenter pushes results through onTweetsUpdated, which
 * swaps the new items into the adapter and then applies the diff. A refresh gesture, or onResume
 * with an empty adapter, calls reload, and scrolling near the end calls loadMore. Tapping a tweet
 * opens its URL in a browser tinted with the current background color.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.twitter.TwitterAdapter;
import com.brivivel.android.app.adapters.guide.twitter.TwitterDiffEvaluator;
import com.brivivel.android.app.adapters.guide.twitter.TwitterItem;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.model.twitter.TwitterFeedKt;
import com.brivivel.android.app.mvp.twitter.TwitterPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

import kotlin.Unit;

public class TwitterQueryFragment extends BaseQueryFragment
    implements TwitterPresenter.View, AppStageInjectable {

    /**
     * Passed with the layout manager to LoadMoreScrollListener, which decides when loadMore fires.
     */
    private static final int LOAD_MORE_THRESHOLD = 5;

    /**
     * Created with the fragment, not with its view, so the items survive view recreation; onResume
     * relies on this when it checks the count.
     */
    private final TwitterAdapter adapter = new TwitterAdapter();
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_text)
    public TextView emptyTextView;

    @Inject
    public TwitterPresenter twitterPresenter;
    @Inject
    public Cursor<AppearanceSettings.Colors> colorsCursor;

    private String feedName;

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, or this throws; feedName is null if the key was
        // never set.
        feedName = getArguments().getString("BaseQueryFragment.PARAM_ARG");
    }

    @Override
    public void onInvalidateTweets() {
        // Hands the adapter's current items back to the presenter so it can rebuild them.
        twitterPresenter.update(adapter.getItems());
    }

    @Override
    public void onQuerySelected(KeenHelper keenHelper, String queryName) {
        // queryName is passed in two positions, with type and id read from the arguments under
        // their own keys and the fixed "feature" string.
        keenHelper.reportObjectDetails(queryName,
                getArguments().getString("BaseQueryFragment.PARAM_TYPE"),
                getArguments().getString("BaseQueryFragment.PARAM_ID"),
                queryName,
                "feature");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when nothing is shown, so returning to a filled list keeps its tweets.
        if (adapter.getItemCount() == 0) {
            twitterPresenter.reload();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        twitterPresenter.attachView(this, feedName);
    }

    @Override
    public void onStop() {
        twitterPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onTweetsUpdated(TwitterDiffEvaluator diff) {
        // Stops the refresh spinner whether the update came from a swipe or not.
        swipeRefreshLayout.setRefreshing(false);
        // The new items go in before applyDiff runs, so the adapter already holds the data the
        // diff notifies about.
        adapter.swap(diff.getNewItems(), false);
        diff.applyDiff(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyTextView.setVisibility(View.INVISIBLE);

        // The method reference captures twitterPresenter now, so injection must be done before the
        // view is created.
        swipeRefreshLayout.setOnRefreshListener(twitterPresenter::reload);

        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(view.getContext().getDrawable(R.drawable.default_divider)));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(LOAD_MORE_THRESHOLD,
                layoutManager) {
            @Override
            public void loadMore() {
                twitterPresenter.loadMore();
            }
        });
        // openTweet returns Unit.INSTANCE to match the Kotlin function type this listener takes.
        adapter.setOnTweetClickListener(this::openTweet);
    }

    private Unit openTweet(TwitterItem.TweetItem tweetItem) {
        String url = TwitterFeedKt.getUrl(tweetItem.getTweet());
        // The color is read from the cursor at click time, so a tap uses the current background,
        // not the one from view creation.
        BrowserUtils.openBrowser(getActivity(), colorsCursor.getState().background(), url);
        return Unit.INSTANCE;
    }

    @Override
    public int getLayoutResource() {
        // This layout must contain swipe_layout, recycler_view and empty_text, because the binding
        // requires each of them.
        return R.layout.fragment_news;
    }
}
