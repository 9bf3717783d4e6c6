/*
 * Matches a post that has the same id as the post given at construction and a SENT status; a
 * matching id with any other status fails.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import io.reactivex.rxjava3.functions.Predicate;

public final class SentSameIdPredicate implements Predicate<TimeLinePost> {

    public final TimeLinePost post;

    public SentSameIdPredicate(TimeLinePost post) {
        this.post = post;
    }

    @Override
    public boolean test(TimeLinePost timeLinePost) {
        // equals is called on the stored post's id, so that id must be non-null; the tested post's
        // id may be null.
        return post.id.equals(timeLinePost.id) &&
                timeLinePost.status == SendingStatus.SENT;
    }
}
