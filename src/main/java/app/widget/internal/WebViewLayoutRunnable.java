package app.widget.internal;

import com.brivivel.android.app.widget.FrameWebView;

/**
 * Posted to request a layout of the frame view that owns this web client.
 */
public final class WebViewLayoutRunnable implements Runnable {

    public final FrameWebView.WebClient webView;

    public WebViewLayoutRunnable(FrameWebView.WebClient webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Re-layout the enclosing FrameWebView
        webView.frameWebView.requestLayout();
    }
}
