/*
 * Reacts to events from the map image view. When the image is ready it centers the map on a booth.
 * If loading the image fails, it deletes the cached file and puts the fragment's progress layout
 * into an error state, whose retry button reloads the same file name.
 */
package app.guide.handlers;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.widget.ProgressLayout;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class MapImageLoadListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    public final File file;
    public final String fileName;
    public final InteractiveMapFragment fragment;

    public MapImageLoadListener(InteractiveMapFragment fragment, File file, String fileName) {
        this.fragment = fragment;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onReady() {
        // need to wait until map image is loaded before try to focus on the booth.
        if(InteractiveMapFragment.isInFixedModeOf(fragment)) {
            // Fixed mode takes precedence over a selected booth, and the sliding card's top edge
            // is passed along with the booth. With neither a fixed booth nor a selected booth, the
            // map is left where it is.
            fragment.mMapView.centerOnBooth(InteractiveMapFragment.getFixedBoothOf(fragment), fragment.mSlidingCard.getTop());
        } else if(InteractiveMapFragment.getSelectedBoothOf(fragment) != null) {
            fragment.mMapView.centerOnBooth(InteractiveMapFragment.getSelectedBoothOf(fragment), fragment.mSlidingCard.getTop());
        }
    }

    @Override
    public void onImageLoadError(Exception e) {
        //image loading error - remove file and show error message
        file.delete();
        fragment.mProgressLayout.setEmptyDrawable(fragment.getResources().getDrawable(R.drawable.ic_restart));
        fragment.mProgressLayout.switchState(ProgressLayout.State.ERROR, fragment.getString(com.brivivel.confa5qt0s.R.string.sorry_image_processing_error));
        fragment.mProgressLayout
            .setOnRetryClickListener(new MapRetryClickListener(this, fileName));
    }
}
