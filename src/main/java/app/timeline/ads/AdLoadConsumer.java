/*
 * Handles a successful ad load by hiding the progress view and then making the view clickable
 * through an AdClickListener for the stored position.
 */
package app.timeline.ads;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.ads.AdsGalleryPagerAdapter;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hides the progress once the ad is loaded and makes the view clickable.
 */
public final class AdLoadConsumer implements Consumer<RxNotification> {

    public final AdsGalleryPagerAdapter.LoadAction loadAction;
    public final MaterialProgressView progressView;
    public final View view;
    public final int position;

    public AdLoadConsumer(AdsGalleryPagerAdapter.LoadAction loadAction, MaterialProgressView progressView, View view, int position) {
        this.loadAction = loadAction;
        this.progressView = progressView;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void accept(final RxNotification notification) {
        // The notification's content is not read; any emitted notification is treated as a
        // finished load.
        progressView.hide();
        // The position stored at construction is the one later passed to the ads click listener,
        // whichever page the view shows at click time.
        view.setOnClickListener(new AdClickListener(loadAction, position));
    }
}
