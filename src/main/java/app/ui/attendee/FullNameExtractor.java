/*
 * Singleton function that maps an attendee to the full name held in its badge attributes.
 */
package app.ui.attendee;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.actions.Function;

public final class FullNameExtractor implements Function {
    public static final FullNameExtractor INSTANCE;
    
    static {
        INSTANCE = new FullNameExtractor();
    }

    /**
     * The argument is cast to Attendee, so passing any other type throws ClassCastException.
     */
    public final Object apply(Object arg) {
        return apply(((Attendee)arg));
    }

    private final String apply(Attendee attendee) {
        return attendee.badge().attrs().fullName();
    }
}
