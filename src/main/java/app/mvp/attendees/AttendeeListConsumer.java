/*
 * Receives attendee store states and pushes a filtered attendee list to one AttendeesPresenter
 * view. It also passes the state's sorting and the header and footer flags fixed at construction.
 * AttendeeShowablePredicate does the filtering, so when includeAll is false only attendees whose
 * isPrecreatedShowable() is true are shown.
 */
package app.mvp.attendees;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class AttendeeListConsumer implements Consumer {
    public final boolean includeAll;
    public final AttendeesPresenter.View view;
    public final boolean showHeader;
    public final boolean showFooter;

    public AttendeeListConsumer(boolean includeAll, AttendeesPresenter.View view, boolean showHeader, boolean showFooter) {
        this.includeAll = includeAll;
        this.view = view;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        boolean includeAll = this.includeAll;
        AttendeesPresenter.View view = this.view;
        boolean showHeader = this.showHeader;
        boolean showFooter = this.showFooter;
        Attendees.State state = (Attendees.State) obj;
        // The filter runs synchronously because fromIterable over an in-memory list with no
        // scheduler completes at once, so blockingGet returns the collected list without waiting.
        view.showAttendeeList((List) Observable.fromIterable(state.attendees()).filter(new AttendeeShowablePredicate(includeAll)).toList().blockingGet(), state.sorting(), showHeader, showFooter);
    }
}
