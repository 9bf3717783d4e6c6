/*
 * Maps every Unit signal to the same attendee captured at construction, so an event such as a
 * click can carry that attendee downstream.
 */
package app.dormeria;

import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

public final class AttendeeIdentityFunc implements Function<Unit, Attendee> {
    public final Attendee attendee;

    public AttendeeIdentityFunc(Attendee attendee) {
        this.attendee = attendee;
    }

    @Override
    public Attendee apply(Unit unit) {
        return attendee;
    }
}
