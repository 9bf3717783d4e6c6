/*
 * Shows web content with a navigation bar of back, forward, share and refresh buttons, all tinted
 * from the app's colour state. newInstance packs the title and content into arguments, marked as a
 * URL, for the WebViewFragment base class. onCreate turns on cookie acceptance. onViewCreated
 * subscribes to the colour cursor for the life of the view and sets up JavaScript and zoom. Colour
 * changes and opened links both run updateBackAndForwardButtons, which sets each arrow's tint and
 * enabled state from the web view's history.
 */
package com.brivivel.android.app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.ColorUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;
import timber.log.Timber;

public class WebViewFeatureFragment extends WebViewFragment implements AppStageInjectable {

    @BindView(R.id.go_back)
    public ImageButton mGoBack;

    @BindView(R.id.go_forward)
    public ImageButton mGoForward;

    @BindView(R.id.share)
    public ImageButton share;

    @BindView(R.id.refresh)
    public ImageButton refresh;

    @BindView(R.id.navigation_bar)
    public View mNavigationBarContainer;

    /**
     * The PARAM_IS_URL flag is always true here, so content is always passed as a URL rather than
     * inline markup.
     */
    public static WebViewFeatureFragment newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("WebViewFragment.PARAM_TITLE", title);
        args.putString("WebViewFragment.PARAM_URL_CONTENT", content);
        args.putBoolean("WebViewFragment.PARAM_IS_URL", true);
        WebViewFeatureFragment fragment = new WebViewFeatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be set through injectMembers before the view is created. updateBackAndForwardButtons
     * reads its current state directly, not only through the subscription.
     */
    @Inject
    public Cursor<AppearanceSettings.Colors> appColorsCursor;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_web_view;
    }

    @Override
    public String getScreenName() {
        return "feature-webview";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from the cookie manager is logged at debug level and swallowed. The
        // fragment is still created, but cookies may then not be accepted.
        try {
            CookieManager.getInstance().setAcceptCookie(true);
        } catch (Exception ex) {
            Timber.d(ex, "cookies");
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscription is passed to unsubscribeOnDestroyView. Each colour update re-tints
        // refresh and share, redraws both arrows, and only then shows the navigation bar, so the
        // bar stays hidden until the first colour arrives.
        unsubscribeOnDestroyView(RxUtils.asObservable(appColorsCursor).subscribe(colors -> {
            refresh.setImageDrawable(Utils.tintedDrawable(getContext(), R.drawable.ic_refresh, colors.foreground()));
            share.setImageDrawable(Utils.tintedDrawable(getContext(), R.drawable.ic_web_view_share, colors.foreground()));

            updateBackAndForwardButtons();

            mNavigationBarContainer.setBackgroundColor(colors.background());
            mNavigationBarContainer.setVisibility(View.VISIBLE);
        }));

        // These settings are applied after the colour subscription is set up, and each time a new
        // view is created.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * Opening a link can change the web view's history, so both arrows are re-evaluated.
     */
    @Override
    public void onOpenWebLink(String url) {
        updateBackAndForwardButtons();
    }

    @OnClick(R.id.go_back)
    public void onBackClick() {
        mWebView.goBack();
    }

    @OnClick(R.id.go_forward)
    public void onForwardClick() {
        mWebView.goForward();
    }

    @OnClick(R.id.share)
    public void onShareClick() {
        // Shares whatever URL the web view shows at the time of the tap, which may differ from the
        // URL the fragment was opened with.
        IntentUtils.shareText(getBaseActivity(), mWebView.getUrl());
    }

    @OnClick(R.id.refresh)
    public void onRefreshClick() {
        mWebView.reload();
    }

    /**
     * Uses the cursor's current foreground colour with alpha 255 when the web view can move that
     * way and 77 when it cannot, and enables or disables each button to match. For example, on a
     * first page with no history, both arrows get alpha 77 and are disabled.
     */
    private void updateBackAndForwardButtons() {
        int fgColor = appColorsCursor.getState().foreground();
        mGoBack.setImageDrawable(Utils.tintedDrawable(getContext(), R.drawable.ic_web_view_back,
                ColorUtils.alpha(fgColor, mWebView.canGoBack() ? 255 : 77)));
        mGoForward.setImageDrawable(Utils.tintedDrawable(getContext(), R.drawable.ic_web_view_forward,
                ColorUtils.alpha(fgColor, mWebView.canGoForward() ? 255 : 77)));
        mGoBack.setEnabled(mWebView.canGoBack());
        mGoForward.setEnabled(mWebView.canGoForward());
    }

}
