/*
 * Singleton function that maps an attendee to the company name held in its badge attributes.
 */
package app.ui.attendee;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.actions.Function;

public final class CompanyExtractor implements Function {
    public static final CompanyExtractor INSTANCE;
    
    static {
        INSTANCE = new CompanyExtractor();
    }

    /**
     * The argument is cast to Attendee, so any other type throws ClassCastException.
     */
    public final Object apply(Object arg) {
        return apply(((Attendee)arg));
    }

    private final String apply(Attendee attendee) {
        return attendee.badge().attrs().company();
    }
}
