/*
 * Combines an optional attendee with hub settings into one flag: true when leads are enabled for
 * the hub, or when an attendee is present and has registration QR codes.
 */
package app.dormeria;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeExtensionsKt;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.BiFunction;

public final class HasLeadsOrQrFunc implements BiFunction<Optional<Attendee>, HubSettings, Boolean> {

    public static final HasLeadsOrQrFunc instance = new HasLeadsOrQrFunc();

    @Override
    public Boolean apply(Optional<Attendee> optionalAttendee, HubSettings hubSettings) {
        // The || short-circuits, so the attendee is never inspected while leadsEnabled is true,
        // and isPresent guards get against an empty Optional.
        return hubSettings.leadsEnabled
                || (optionalAttendee.isPresent() && AttendeeExtensionsKt.hasRegistrationQRCodes(
                optionalAttendee.get()));
    }
}
