/*
 * Reply click handler for the post details screen. Tapping a reply's icon opens the owner's
 * attendee screen, and tapping its text asks the fragment to show the reply menu for that
 * position.
 */
package app.ui.callbacks;

import com.brivivel.android.app.adapters.timeline.RepliesAdapter;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public class PostReplyActionListener implements RepliesAdapter.ReplyActionListener {
    public final PostDetailsFragment fragment;

    public PostReplyActionListener(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIconClicked(int position, TimelineDetails.Reply reply) {
        // The position is not used here; only the reply's ownerId picks the attendee.
        this.fragment.contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(reply.ownerId));
    }

    @Override
    public void onTextClicked(int position, TimelineDetails.Reply reply) {
        PostDetailsFragment.callShowReplyMenu(this.fragment, position, reply);
    }
}
