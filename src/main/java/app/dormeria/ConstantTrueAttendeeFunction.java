/*
 * Maps every attendee to true, ignoring its contents, so a stream of attendees becomes a stream of
 * true signals, one per emission.
 */
package app.dormeria;

import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.functions.Function;

public final class ConstantTrueAttendeeFunction implements Function<Attendee, Boolean> {
    public static final ConstantTrueAttendeeFunction INSTANCE = new ConstantTrueAttendeeFunction();

    @Override
    public Boolean apply(Attendee attendee) {
        return Boolean.TRUE;
    }
}
