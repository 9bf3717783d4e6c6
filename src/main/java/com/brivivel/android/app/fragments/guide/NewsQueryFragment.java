/*
 * A pager tab that lists news items from one feed URL and filters them by the parent pager's
 * search text. The feed URL and icon come from the fragment arguments in onCreate. The presenter
 * is attached with that URL in onStart and detached in onStop, and between those calls it reports
 * back through onNewsReceived and onNewsReloading. The search subscription exists only from
 * onResume until it is disposed on pause, and it requires the parent fragment to be a
 * PagerFragment. Tapping an item switches the content to the article detail screen.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.NewsAdapter;
import com.brivivel.android.app.adapters.guide.NewsItem;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.mvp.news.NewsPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.NewsFeedParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DimensionUtilsKt;
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class NewsQueryFragment extends BaseQueryFragment implements NewsPresenter.View, AppStageInjectable {

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;

  @BindView(R.id.swipe_layout)
  public SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.empty_text)
  public TextView emptyTextView;

  @Inject
  public NewsPresenter newsPresenter;

  /**
   * The adapter lives as long as the fragment, so its items survive view recreation; each
   * onViewCreated attaches it to the new RecyclerView.
   */
  private final NewsAdapter adapter = new NewsAdapter();

  private String mFeedUrl;
  private String mIcon;

  @Override
  public void injectMembers(AppStageComponent appStageComponent) {
    appStageComponent.inject(this);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_news;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments must be non-null here. A missing key yields a null mFeedUrl, which is passed to
    // the presenter unchanged.
    mFeedUrl = getArguments().getString("BaseQueryFragment.PARAM_ARG");
    mIcon = getArguments().getString("BaseQueryFragment.PARAM_ICON");
  }

  // android.view.View is written out because NewsPresenter.View is in scope here
  @Override
  public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The empty text stays hidden until the first result arrives; INVISIBLE keeps its layout
    // space, unlike GONE.
    emptyTextView.setVisibility(android.view.View.INVISIBLE);
    // Pull to refresh only asks the presenter to reload; the spinner is driven solely by
    // onNewsReloading.
    swipeRefreshLayout.setOnRefreshListener(newsPresenter::reload);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new BetweenItemsDecoration(DimensionUtilsKt.dpToPx(8)));
    adapter.setOnNewsClickListener(this::openArticle);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The cast throws ClassCastException if the parent is not a PagerFragment; the subscription is
    // handed to unsubscribeOnPause for disposal.
    unsubscribeOnPause(((PagerFragment<?, ?>) getParentFragment())
        .searchObs
        .subscribe(this::onSearch));
  }

  @Override
  public void onStart() {
    super.onStart();
    // Attaching in onStart, after onViewCreated, means presenter callbacks can touch the bound
    // views.
    newsPresenter.attachView(this, mFeedUrl);
  }

  @Override
  public void onStop() {
    newsPresenter.detachView();
    super.onStop();
  }

  /**
   * A null or empty query clears the message; otherwise the message names the query. It only
   * becomes visible when onNewsReceived gets an empty list, so for a query "abc" with no matches
   * the screen reads the no-results text for "abc". A null query is sent to the presenter as "".
   */
  private void onSearch(String query) {
    if (TextUtils.isEmpty(query)) {
      emptyTextView.setText("");
    } else {
      emptyTextView.setText(getString(R.string.no_results_found_for_s, query));
    }
    newsPresenter.applyFilter(query == null ? "" : query);
  }

  @Override
  public void onQuerySelected(KeenHelper keenHelper, String objectId) {
    // The feature type and id come from the fragment arguments, and objectId fills both the first
    // and the fourth argument.
    keenHelper.reportObjectDetails(
        objectId, getArguments().getString("BaseQueryFragment.PARAM_TYPE"),
        getArguments().getString("BaseQueryFragment.PARAM_ID"),
        objectId,
        "feature");
  }

  /**
   * It returns Unit.INSTANCE because the adapter takes a Kotlin function as its click listener.
   */
  private Unit openArticle(NewsItem newsItem) {
    contentSwitcher().switchContent(ContentTypes.NEWS_FEED, new NewsFeedParams(newsItem.getArticle()));
    return Unit.INSTANCE;
  }

  @Override
  public void onNewsReceived(List<NewsItem> news) {
    // An empty list shows the empty text, which is either blank or the no-results message set by
    // onSearch.
    emptyTextView.setVisibility(news.isEmpty() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    adapter.swap(news);
  }

  @Override
  public void onNewsReloading(boolean reloading) {
    swipeRefreshLayout.setRefreshing(reloading);
  }
}
