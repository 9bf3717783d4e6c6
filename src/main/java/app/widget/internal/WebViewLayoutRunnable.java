/*
 * A Runnable that, when run, asks the FrameWebView it holds for a new layout pass.
 */
package app.widget.internal;

import com.brivivel.android.app.widget.FrameWebView;

public final class WebViewLayoutRunnable implements Runnable {

    public final FrameWebView frameWebView;

    public WebViewLayoutRunnable(FrameWebView frameWebView) {
        this.frameWebView = frameWebView;
    }

    @Override
    public final void run() {
        // Re-layout the enclosing FrameWebView
        frameWebView.requestLayout();
    }
}
