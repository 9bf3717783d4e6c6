/*
 * Shared mapping step that reduces an attendee store state to the selection held in its view
 * state, for streams that need only that value.
 */
package app.mvp.attendees;

import com.brivivel.android.app.data.reductor.Attendees;

import io.reactivex.rxjava3.functions.Function;

public final class SelectionMapper implements Function {
    public static final SelectionMapper instance = new SelectionMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((Attendees.State) obj).viewState().selection();
    }
}
