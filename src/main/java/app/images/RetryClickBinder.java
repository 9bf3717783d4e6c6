/*
 * Handles a failed image load on a fullscreen photo page: it hides the progress wheel, shows the
 * retry area, and sets up the retry container so that a tap asks the adapter to load the same Uri
 * again for the same holder and position.
 */
package app.images;

import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class RetryClickBinder implements Consumer {
    public final FullscreenPhotoPagerAdapter adapter;
    public final FullscreenPhotoPagerAdapter.ViewHolder viewHolder;
    public final Uri uri;
    public final int position;

    public RetryClickBinder(FullscreenPhotoPagerAdapter fullscreenPhotoPagerAdapter, FullscreenPhotoPagerAdapter.ViewHolder viewHolder, Uri uri, int position) {
        this.adapter = fullscreenPhotoPagerAdapter;
        this.viewHolder = viewHolder;
        this.uri = uri;
        this.position = position;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        FullscreenPhotoPagerAdapter fullscreenPhotoPagerAdapter = this.adapter;
        FullscreenPhotoPagerAdapter.ViewHolder viewHolder = this.viewHolder;
        Uri uri = this.uri;
        int position = this.position;
        Throwable throwable = (Throwable) obj;
        // A null adapter fails here, before any view is changed.
        Objects.requireNonNull(fullscreenPhotoPagerAdapter);
        viewHolder.progressWheel.hide();
        viewHolder.retryHolder.setVisibility(View.VISIBLE);
        // The listener is set again on every failure and replaces the previous one, so repeated
        // failures leave exactly one retry action.
        viewHolder.retryContainer.setOnClickListener(view -> fullscreenPhotoPagerAdapter.retryLoading(viewHolder, uri, position, view));
    }
}
