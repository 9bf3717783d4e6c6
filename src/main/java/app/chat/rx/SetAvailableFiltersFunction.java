/*
 * State transition that replaces the available filter options in the search state. It leaves every
 * other property untouched, including the selected filter and the results.
 */
package app.chat.rx;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.utils.actions.Function;

public final class SetAvailableFiltersFunction implements Function<AttendeeSearchPresenterImpl.State, AttendeeSearchPresenterImpl.State> {

    public final AttendeeAvailableFilters availableFilters;

    public SetAvailableFiltersFunction(AttendeeAvailableFilters availableFilters) {
        this.availableFilters = availableFilters;
    }

    @Override
    public final AttendeeSearchPresenterImpl.State apply(AttendeeSearchPresenterImpl.State state) {
        // A null filter set makes the builder setter throw NullPointerException.
        return state.toBuilder().availableFilters(availableFilters).build();
    }
}
