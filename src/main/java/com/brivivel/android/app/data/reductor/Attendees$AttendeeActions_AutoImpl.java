/*
 * Turns each call on the attendee action-creator interface into a Reductor Action that carries the
 * matching type string from Attendees.AttendeeActions. The call's arguments become the Action's
 * values, in the order they were passed. The class has no fields, so one instance can serve any
 * number of callers, and every call returns a fresh Action.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.github.andrewoma.dexx.collection.List;

public final class Attendees$AttendeeActions_AutoImpl implements Attendees.AttendeeActions {

    public Attendees$AttendeeActions_AutoImpl() {
        super();
    }

    @Override
    public com.yheriatovych.reductor.Action filtersLoaded(final AttendeeAvailableFilters filters) {
        // The cast to Object makes the filters travel as the Action's single value instead of
        // being read as a values array.
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.FILTERS_LOADED, (Object)filters);
    }

    @Override
    public com.yheriatovych.reductor.Action loadMore() {
        // A bare type with no values, because a load-more request needs no data.
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.LOAD_MORE);
    }

    @Override
    public com.yheriatovych.reductor.Action loadMoreError(final Throwable throwable) {
        // Failures are sent as data: the throwable becomes the only value, and nothing is thrown
        // here.
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.LOAD_MORE_ERROR, (Object)throwable);
    }

    @Override
    public com.yheriatovych.reductor.Action reload() {
        // No values: the type string alone asks for a full reload.
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.RELOAD);
    }

    @Override
    public com.yheriatovych.reductor.Action reloadError(final Throwable throwable) {
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.RELOAD_ERROR, (Object)throwable);
    }

    @Override
    public com.yheriatovych.reductor.Action restore(final List<Attendee> attendees, final String cursor, final String sorting, final AttendeeAvailableFilters attendeeAvailableFilters) {
        // Values are stored by position as attendees, cursor, sorting and filters, so index 2 is
        // the sorting. Anything that reads them must use this order, which matches the parameters
        // of AtendeesReducer.restoreFromCache.
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.RESTORE_FROM_CACHE, (Object)attendees, (Object)cursor, (Object)sorting, (Object)attendeeAvailableFilters);
    }

    @Override
    public com.yheriatovych.reductor.Action setSelection(final Attendees.Selection selection) {
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.SET_SELECTION, (Object)selection);
    }

    @Override
    public com.yheriatovych.reductor.Action setSorting(final String sorting) {
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.SET_SORTING, (Object)sorting);
    }

    @Override
    public com.yheriatovych.reductor.Action updated(final List<Attendee> attendees, final String cursor) {
        // Two values, list first and cursor second, which is the argument order of
        // AtendeesReducer.loaded.
        return new com.yheriatovych.reductor.Action(Attendees.AttendeeActions.UPDATED, (Object)attendees, (Object)cursor);
    }
}
