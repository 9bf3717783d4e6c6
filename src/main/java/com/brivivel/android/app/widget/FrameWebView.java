/*
 * Hosts a scroll-less WebView inside a frame and sizes the frame to the height of the loaded HTML.
 * loadHtml styles the markup and loads it; when the page finishes, a WebViewLayoutRunnable for
 * this frame is posted with a 500 ms delay, and onMeasure then fits the frame to the content's
 * pixel height when that fits the parent. Links the page tries to open are handed to IntentUtils
 * instead of being loaded in the WebView.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.net.MailTo;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.widget.internal.WebViewLayoutRunnable;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;

public class FrameWebView extends FrameLayout {

    private final WebView webView;

    public FrameWebView(Context context) {
        this(context, null);
    }

    public FrameWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        webView = new WebView(context);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // forcing webview to recalculate own height

                view.postDelayed(new WebViewLayoutRunnable(FrameWebView.this), 500);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For mailto links only the recipient is parsed out and passed to the email
                // helper; any other URL goes to the browser helper. Returning true keeps the
                // WebView on the current page in both cases.
                if (MailTo.isMailTo(url)) {
                    String destination = MailTo.parse(url).getTo();
                    IntentUtils.sendEmail(view.getContext(), destination);
                } else {
                    IntentUtils.openBrowser(view.getContext(), url);
                }
                return true;
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The WebView is attached only here, after inflation, filling the width and wrapping its
        // height.
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void loadHtml(String html) {
        String source = Utils.createStyledHtml(getContext(), html, false);
        webView.loadDataWithBaseURL(null, source, "text/html", "UTF-8", null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The WebView is measured first so its content height is current. getContentHeight is in
        // density-independent units, so it is converted to pixels: 300 at density 2 gives 600.
        // Under an AT_MOST 1000 spec the frame is then measured AT_MOST 600. An EXACTLY 400 spec,
        // or a content height of 0 before anything has loaded, falls back to the parent's own
        // spec.
        webView.measure(widthMeasureSpec, heightMeasureSpec);
        final int contentHeight = Utils.dipToPixels(getContext(), webView.getContentHeight());
        // wrap the loaded content height while it fits into the parent's bound
        if (contentHeight > 0
            && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || contentHeight < MeasureSpec.getSize(heightMeasureSpec))) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
