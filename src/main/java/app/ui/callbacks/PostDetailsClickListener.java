/*
 * Opens the photo details screen for a post on tap, calling the static fragment helper with the
 * fragment held by the photo-load callback and the post details captured at construction.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;

public final class PostDetailsClickListener implements View.OnClickListener {

    public final PostDetailsFragment.PhotoLoadCallback callback;
    public final TimelineDetails details;

    public PostDetailsClickListener(PostDetailsFragment.PhotoLoadCallback callback, TimelineDetails details) {
        this.callback = callback;
        this.details = details;
    }

    @Override
    public final void onClick(View v) {
        PostDetailsFragment.PhotoLoadCallback callback = this.callback;
        TimelineDetails details = this.details;
        PostDetailsFragment.callOpenPhotoDetailsScreen(callback.fragment, details);
    }
}
