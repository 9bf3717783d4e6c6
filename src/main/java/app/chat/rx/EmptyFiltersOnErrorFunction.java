/*
 * Error fallback for an Rx stream of available filters. Whatever throwable arrives is discarded,
 * and an empty filter set is returned in its place.
 */
package app.chat.rx;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyFiltersOnErrorFunction implements Function<Throwable, AttendeeAvailableFilters> {

    public static final EmptyFiltersOnErrorFunction INSTANCE = new EmptyFiltersOnErrorFunction();

    @Override
    public final AttendeeAvailableFilters apply(Throwable th) {
        return AttendeeAvailableFilters.empty();
    }
}
