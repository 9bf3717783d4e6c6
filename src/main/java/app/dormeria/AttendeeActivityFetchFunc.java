package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.providers.ItemStreamer;

/**
 * Cursor step for paging an attendee's activity feed; the cursor passed to apply is the id of an
 * activity item and is cast to String.
 */
public final class AttendeeActivityFetchFunc implements ItemStreamer.CursorSingleFunc {
    public final DormeRiaFragment fragment;
    public final String attendeeId;

    public AttendeeActivityFetchFunc(DormeRiaFragment fragment, String attendeeId) {
        this.fragment = fragment;
        this.attendeeId = attendeeId;
    }

    @Override
    public Object apply(Object activityId) {
        // A cursor that is not a String fails the cast with ClassCastException.
        return fragment.rpcApi.activityFetch(attendeeId, (String) activityId);
    }
}
