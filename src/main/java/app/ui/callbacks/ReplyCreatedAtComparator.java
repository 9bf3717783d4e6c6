/*
 * Orders replies newest first.
 */
package app.ui.callbacks;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import java.util.Comparator;

public final class ReplyCreatedAtComparator implements Comparator<TimelineDetails.Reply> {

    public static final ReplyCreatedAtComparator instance = new ReplyCreatedAtComparator();

    @Override
    public final int compare(TimelineDetails.Reply reply, TimelineDetails.Reply reply2) {
        // The arguments are swapped, which reverses createdAt's natural order: a reply created
        // later compares as smaller, so it sorts before an earlier one.
        return reply2.createdAt.compareTo(reply.createdAt);
    }
}
