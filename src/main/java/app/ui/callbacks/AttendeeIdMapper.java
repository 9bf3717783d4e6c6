/*
 * Maps an optional attendee to an optional attendee id through the app's own Optional.map.
 */
package app.ui.callbacks;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class AttendeeIdMapper implements Function<Optional<Attendee>, Optional<String>> {

    public static final AttendeeIdMapper instance = new AttendeeIdMapper();

    @Override
    public final Optional<String> apply(Optional<Attendee> optional) {
        // The cast selects the app's Function type for the method reference, because RxJava's
        // Function is also imported.
        return optional.map((com.brivivel.android.app.utils.actions.Function<Attendee, String>) Attendee::getId);
    }
}
