/*
 * Reloads a post image on tap by handing the callback's fragment, the post details, the image URI
 * and the highlighted flag to the fragment's static load helper.
 */
package app.ui.callbacks;

import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;

public final class PostDetailsLinkClickListener implements View.OnClickListener {

    public final PostDetailsFragment.PhotoLoadCallback callback;
    public final TimelineDetails details;
    public final Uri uri;
    /**
     * Fixed at construction and passed through unchanged, so every tap on this listener repeats
     * the same load request.
     */
    public final boolean highlighted;

    public PostDetailsLinkClickListener(PostDetailsFragment.PhotoLoadCallback callback, TimelineDetails details, Uri uri, boolean highlighted) {
        this.callback = callback;
        this.details = details;
        this.uri = uri;
        this.highlighted = highlighted;
    }

    @Override
    public final void onClick(View v) {
        PostDetailsFragment.PhotoLoadCallback callback = this.callback;
        TimelineDetails details = this.details;
        Uri uri = this.uri;
        boolean highlighted = this.highlighted;
        PostDetailsFragment.callLoadImage(callback.fragment, details, uri, highlighted);
    }
}
