/*
 * Supplies the full name from the captured attendee's badge attributes, looking it up through
 * badge and attrs each time get is called.
 */
package app.ui.attendee2;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.attendee.Attendee;

public final class AttendeeFullNameSupplier implements Supplier {
    public final Attendee attendee;

    public AttendeeFullNameSupplier(Attendee attendee) {
        this.attendee = attendee;
    }

    @Override
    public final Object get() {
        return this.attendee.badge().attrs().fullName();
    }
}
