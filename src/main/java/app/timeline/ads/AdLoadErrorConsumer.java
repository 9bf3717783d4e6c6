/*
 * Handles a failed ad load by hiding the progress view, showing the error view and giving the
 * retry view an AdCallClickListener that runs the same load action again.
 */
package app.timeline.ads;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.ads.AdsGalleryPagerAdapter;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hides the progress on a load error, shows the error view and lets the retry view reload.
 */
public final class AdLoadErrorConsumer implements Consumer<Throwable> {

    public final AdsGalleryPagerAdapter.LoadAction loadAction;
    public final MaterialProgressView progressView;
    public final View view;
    public final View retryView;

    public AdLoadErrorConsumer(AdsGalleryPagerAdapter.LoadAction loadAction, MaterialProgressView progressView, View view, View retryView) {
        this.loadAction = loadAction;
        this.progressView = progressView;
        this.view = view;
        this.retryView = retryView;
    }

    @Override
    public final void accept(final Throwable ignore) {
        // The thrown error is not inspected; every failure leads to the same error view and retry.
        progressView.hide();
        view.setVisibility(View.VISIBLE);
        // Setting the listener replaces any earlier one, so repeated failures still leave a single
        // retry action on the view.
        retryView.setOnClickListener(new AdCallClickListener(loadAction));
    }
}
