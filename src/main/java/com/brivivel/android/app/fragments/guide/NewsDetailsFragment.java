/*
 * Shows one RSS article full screen. It reads the article from the fragment's navigation params,
 * paints the toolbar and collapsing title with the current appearance colors, and renders the
 * article body as styled HTML in a WebView. The colors are read once from the injected cursor when
 * the view is created, so a color change later does not repaint an article that is already open.
 * Link taps inside the page go to an external browser instead of loading in place. injectMembers
 * must run before onViewCreated, because colorsCursor is dereferenced there.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.guide.handlers.CloseFragmentClickListener;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.rss.RssArticle;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.NewsFeedParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public class NewsDetailsFragment extends BaseAppFragment
    implements ParametrizedFragment, AppStageInjectable {

  @BindView(R.id.web_view)
  public WebView webView;

  @BindView(R.id.title)
  public CustomMultilineCollapsingToolbarLayout collapsingToolbarLayout;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @Inject
  public Cursor<AppearanceSettings.Colors> colorsCursor;

  @Override
  public void injectMembers(AppStageComponent appStageComponent) {
    appStageComponent.inject(this);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_news_details;
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The params are cast to NewsFeedParams without a check, so opening this screen with any other
    // ContentParams type throws ClassCastException.
    final RssArticle article = ((NewsFeedParams) getParams(this)).getArticle();
    // getState takes a single snapshot; nothing here subscribes to later color updates.
    final AppearanceSettings.Colors colors = colorsCursor.getState();

    toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_arrow_back,
        colors.foreground()));
    toolbar.setNavigationOnClickListener(new CloseFragmentClickListener(this));
    toolbar.setTitleTextColor(colors.text());
    collapsingToolbarLayout.setBackgroundColor(colors.background());
    collapsingToolbarLayout.setCollapsedTitleTextColor(colors.text());
    // The expanded title takes a ColorStateList, so the single text color is wrapped into a list
    // that applies in every state.
    collapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(colors.text()));
    collapsingToolbarLayout.setTitle(article.getTitle());

    WebSettings settings = webView.getSettings();
    settings.setDefaultTextEncodingName("utf-8");
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setVerticalScrollBarEnabled(false);
    // Returning true cancels the WebView's own navigation, so each link is passed to BrowserUtils
    // together with the background color, and the article stays on screen.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        BrowserUtils.openBrowser(getActivity(), colors.background(), url);
        return true;
      }
    });

    final String html = Utils.createStyledHtml(getBaseActivity(), article.getContent(), true);
    // The encoding is given explicitly to match the default set above; with a null base URL the
    // page has no origin that relative links could resolve against.
    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
  }

  @Override
  public boolean hideSystemToolbar() {
    return true;
  }

  @Override
  public ContentParams getParams() {
    // This overload reads the content params from the fragment arguments through FragmentArgs,
    // while onViewCreated uses the getParams(this) overload.
    return FragmentArgs.getContentParams(this);
  }
}
