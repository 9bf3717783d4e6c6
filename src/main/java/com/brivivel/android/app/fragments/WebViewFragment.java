/*
 * Shows either a web page or a block of HTML in a WebView, chosen by the fragment arguments read
 * in onViewCreated. In URL mode, a bare address gets an http scheme, and a URL with placeholders
 * is filled in from the user's profile. A WebViewClient then drives the progress layout and passes
 * finished pages to subclass hooks. Downloads go through a permission helper whose callbacks come
 * back here: openPermissionPrompt opens an explanation screen, onActivityResult gives the helper
 * the first look at results, and onDownloadFile fetches the file once permission is granted.
 */
package com.brivivel.android.app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.navigation.options.TransitionPresets;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.PermissionsParams;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.permissions.DownloadPermissionHelper;
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment;
import com.brivivel.android.app.widget.ProgressLayout;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class WebViewFragment extends BaseAppFragment {

    /**
     * Argument keys: PARAM_URL_CONTENT holds either a URL or raw HTML, and PARAM_IS_URL decides
     * which. A missing PARAM_IS_URL means HTML, because getBoolean returns false.
     */
    public static final String PARAM_TITLE = "WebViewFragment.PARAM_TITLE";
    public static final String PARAM_URL_CONTENT = "WebViewFragment.PARAM_URL_CONTENT";
    public static final String PARAM_IS_URL = "WebViewFragment.PARAM_IS_URL";

    /**
     * Read only in URL mode, and only when the URL carries placeholders to fill from the profile.
     */
    @Inject
    public UserProfileProvider userProfileProvider;

    @BindView(R.id.web_view)
    public WebView mWebView;

    @BindView(R.id.progress_layout)
    public ProgressLayout mProgressLayout;

    /**
     * Created in onViewCreated, so onActivityResult relies on the view having been created first.
     * Each request carries a (url, fileName) pair.
     */
    private DownloadPermissionHelper<Pair<String, String>> filedDownloadPermissionHelper;

    /**
     * Passes the pair to the permission helper, which onViewCreated wires to call onDownloadFile
     * or openPermissionPrompt.
     */
    private void downloadFile(String url, String fileName) {
        Pair<String, String> pair = new Pair<>(url, fileName);
        filedDownloadPermissionHelper.requestPermission(requireContext(), pair);
    }

    /**
     * Returns Unit because it is passed as a Kotlin function callback. pair.first is the URL and
     * pair.second is the file name.
     */
    private Unit onDownloadFile(Pair<String, String> pair) {
        Utils.downloadFileUrl(pair.first, pair.second, getBaseActivity());
        return Unit.INSTANCE;
    }

    @Override
    public String getTitle(Context c) {
        // Assumes the arguments are set. The title is null if PARAM_TITLE was not given.
        return getArguments().getString(PARAM_TITLE);
    }

    @Override
    public void onDestroyView() {
        // Removing the WebView from its parent before destroy keeps a destroyed view out of the
        // hierarchy. The null check covers a view that was never bound.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.web_view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result first, and only results it does not recognise reach the
        // superclass.
        if (!filedDownloadPermissionHelper.verifyExplainResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The helper is built for each new view before any early return, so it exists even when
        // the content is empty and the error state is shown.
        filedDownloadPermissionHelper = new DownloadPermissionHelper<>();
        filedDownloadPermissionHelper.setOnExplainPermission(this::openPermissionPrompt);
        filedDownloadPermissionHelper.setOnPermissionGranted(this::onDownloadFile);

        Bundle arguments = getArguments();
        boolean isUrl = arguments.getBoolean(PARAM_IS_URL);
        String content = arguments.getString(PARAM_URL_CONTENT);
        // Missing or empty content shows the error state and skips all WebView setup.
        if (TextUtils.isEmpty(content)) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
            return;
        }
        String urlIfOnline = isUrl && !content.startsWith("http") && !content.startsWith("file") ? "http://" + content : content;
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        mWebView.getSettings().setMinimumFontSize(1);

        if (isUrl) {
            // Each download takes a file name guessed from the URL, the Content-Disposition and
            // the MIME type, then goes through the permission check.
            mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
                String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
                downloadFile(url, name);
            });

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                    onOpenWebLink(url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return WebViewFragment.this.shouldOverrideUrlLoading(view, url);
                }
            });

            // Parsed only to test for placeholders. When there are none, the unparsed string is
            // loaded.
            Uri uri = Uri.parse(urlIfOnline);
            if (Utils.areFeaturePlaceholdersPresent(uri)) {
                Profile profile = userProfileProvider.profile();
                // Without a profile nothing is loaded, and the progress layout keeps whatever
                // state it had.
                if (profile != null) {
                    mWebView.loadUrl(Utils.replaceUrlParamsWithContactInfo(profile, uri));
                }
            } else {
                mWebView.loadUrl(urlIfOnline);
            }
        } else {
            mWebView.getSettings().setDefaultTextEncodingName("utf-8");
            // No WebViewClient is set for HTML, so no page callbacks switch the layout, and the
            // content is shown right away.
            mProgressLayout.switchState(ProgressLayout.State.CONTENT);
            mWebView.loadDataWithBaseURL(null, urlIfOnline, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume and pause on to the WebView.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    // Hook for subclasses; by default the WebView handles every URL itself.
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    // Hook for subclasses, called when a page has finished loading.
    public void onOpenWebLink(String url) {
    }

    private Unit openPermissionPrompt(PermissionsParams params) {
        // Opens the explanation screen through the content switcher with the prompt's request
        // code. Its result is then expected back in onActivityResult.
        SwitcherParams switcherParams = SwitcherParams.create(
                ContentTypes.EXPLAIN_PERMISSIONS,
                params,
                TransitionPresets.create().build(),
                ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT
        );
        contentSwitcher().switchContent(switcherParams);
        return Unit.INSTANCE;
    }
}
