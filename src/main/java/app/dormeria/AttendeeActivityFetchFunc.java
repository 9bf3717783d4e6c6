package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.providers.ItemStreamer;

import io.reactivex.rxjava3.core.Single;

/**
 * Cursor step for paging an attendee's activity feed; the cursor passed to apply is the id of an
 * activity item (a String).
 */
public final class AttendeeActivityFetchFunc implements ItemStreamer.CursorSingleFunc<AttendeeActivityItem, AttendeeActivityItemsResponse> {
    public final DormeRiaFragment fragment;
    public final String attendeeId;

    public AttendeeActivityFetchFunc(DormeRiaFragment fragment, String attendeeId) {
        this.fragment = fragment;
        this.attendeeId = attendeeId;
    }

    @Override
    public Single<AttendeeActivityItemsResponse> apply(String activityId) {
        return fragment.rpcApi.activityFetch(attendeeId, activityId);
    }
}
