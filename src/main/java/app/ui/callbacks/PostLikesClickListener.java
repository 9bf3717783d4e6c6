/*
 * Click listener that opens the list of a post's likes. It holds the fragment, a position and the
 * post details. On click it builds PostLikesParams and switches to POST_LIKES content.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.PostLikesParams;

public final class PostLikesClickListener implements View.OnClickListener {
    public final PostDetailsFragment fragment;
    public final int pos;
    public final TimelineDetails details;

    public PostLikesClickListener(PostDetailsFragment fragment, int pos, TimelineDetails details) {
        this.fragment = fragment;
        this.pos = pos;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        PostDetailsFragment fragment = this.fragment;
        int position = pos;
        TimelineDetails details = this.details;
        // isPhotoPost is read from the fragment at click time, while the position and the post id
        // come from construction. The params take them in the order position, post id, photo flag.
        fragment.contentSwitcher()
                .switchContent(ContentTypes.POST_LIKES, new PostLikesParams(position, details.id, fragment.isPhotoPost));
    }
}
