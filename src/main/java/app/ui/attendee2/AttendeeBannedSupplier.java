/*
 * Supplies the banned flag from the captured attendee's profile, reading it fresh on each get call
 * rather than at construction.
 */
package app.ui.attendee2;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.attendee.Attendee;

public final class AttendeeBannedSupplier implements Supplier {
    public final Attendee attendee;

    public AttendeeBannedSupplier(Attendee attendee) {
        this.attendee = attendee;
    }

    @Override
    public final Object get() {
        return this.attendee.profile().isBanned();
    }
}
