/*
 * Shared, stateless RxJava mapping step that turns an Optional holding an attendee into the result
 * of that Optional's map with Attendee.getId, so downstream code sees ids instead of attendees.
 */
package app.mvp.attendees;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class AttendeeIdMapper implements Function {
    public static final AttendeeIdMapper instance = new AttendeeIdMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The app's own Optional.map does the mapping, so an absent value is handled however that
        // map handles it.
        return ((Optional) obj).map(new com.brivivel.android.app.utils.actions.Function() {
            @Override // com.brivivel.android.app.utils.actions.Function
            public final Object apply(Object attendee) {
                return ((Attendee) attendee).getId();
            }
        });
    }
}
