/*
 * Rx mapping function that turns a timeline like into its owner, used by TimelineLikesMapper after
 * hidden likes are filtered out.
 */
package app.likes;

import com.brivivel.android.app.model.timeline.TimelineDetails;

import io.reactivex.rxjava3.functions.Function;

public final class LikeOwnerMapper implements Function {
    public static final LikeOwnerMapper INSTANCE = new LikeOwnerMapper();

    @Override
    public final Object apply(Object obj) {
        return ((TimelineDetails.Like) obj).owner;
    }
}
