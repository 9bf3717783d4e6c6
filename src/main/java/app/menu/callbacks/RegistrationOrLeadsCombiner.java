/*
 * Shared BiFunction that combines the attendee and the hub settings into one flag: true when the
 * attendee has registration QR codes or the settings enable leads.
 */
package app.menu.callbacks;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeExtensionsKt;
import com.brivivel.android.app.model.settings.HubSettings;

public final class RegistrationOrLeadsCombiner implements io.reactivex.rxjava3.functions.BiFunction<Attendee, HubSettings, Boolean> {

    public static final RegistrationOrLeadsCombiner instance = new RegistrationOrLeadsCombiner();

    @Override
    public Boolean apply(Attendee attendee, HubSettings settings) {
        // Because || short-circuits, leadsEnabled is not read when the attendee already has
        // registration QR codes.
        return AttendeeExtensionsKt.hasRegistrationQRCodes(attendee) || settings.leadsEnabled;
    }
}
