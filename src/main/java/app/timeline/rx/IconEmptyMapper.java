/*
 * Gives 1 for an attendee whose icon is null or empty and 0 otherwise, so an ascending sort on
 * this key puts attendees with icons first.
 */
package app.timeline.rx;

import android.text.TextUtils;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.utils.actions.Function;

public final class IconEmptyMapper implements Function<AttendeeStripped, Integer> {

    public static final IconEmptyMapper INSTANCE = new IconEmptyMapper();

    @Override
    public Integer apply(AttendeeStripped attendee) {
        return TextUtils.isEmpty(attendee.icon()) ? 1 : 0;
    }
}
