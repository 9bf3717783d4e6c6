/*
 * Retry handler that MapImageLoadListener installs after an image load error. A click reloads the
 * map image under the stored file name, for the fragment held by that image load listener, and the
 * clicked view is ignored.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;

public final class MapRetryClickListener implements View.OnClickListener {
    public final MapImageLoadListener imageLoadListener;
    public final String fileName;

    public MapRetryClickListener(MapImageLoadListener mapImageLoadListener, String fileName) {
        this.imageLoadListener = mapImageLoadListener;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        MapImageLoadListener mapImageLoadListener = this.imageLoadListener;
        String fileName = this.fileName;
        InteractiveMapFragment.loadInteractiveMapImageOf(mapImageLoadListener.fragment, fileName);
    }
}
