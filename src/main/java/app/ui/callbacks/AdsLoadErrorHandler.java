/*
 * Handles a failed ad load: it hides the progress spinner, makes the second view visible, and
 * wires the retry view so that a tap reruns the same load action through a CallClickListener.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class AdsLoadErrorHandler implements Consumer<Throwable> {

    public final AdsGalleryFragment.AdsGalleryPagerAdapter.LoadAction retryAction;
    public final MaterialProgressView progressView;
    public final View contentView;
    public final View retryView;

    public AdsLoadErrorHandler(AdsGalleryFragment.AdsGalleryPagerAdapter.LoadAction action, MaterialProgressView materialProgressView, View view, View retryView) {
        this.retryAction = action;
        this.progressView = materialProgressView;
        this.contentView = view;
        this.retryView = retryView;
    }

    @Override
    public final void accept(Throwable error) {
        AdsGalleryFragment.AdsGalleryPagerAdapter.LoadAction action = this.retryAction;
        MaterialProgressView materialProgressView = this.progressView;
        View view = this.contentView;
        View retryView = this.retryView;
        // Throws NullPointerException before any view changes if no load action was given, so the
        // screen is left as it was.
        Objects.requireNonNull(action);
        materialProgressView.hide();
        view.setVisibility(View.VISIBLE);
        // Each error installs a fresh listener, which replaces any earlier one on the retry view.
        retryView.setOnClickListener(new CallClickListener(action));
    }
}
