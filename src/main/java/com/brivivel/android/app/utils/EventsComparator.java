package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.events.Event;

import java.util.Comparator;

import org.threeten.bp.LocalDate;

/**
 * Orders events for lists. There are three modes: future, past, or relative to a given date.
 */
public class EventsComparator implements Comparator<Event> {

    /**
     * If date is set, {@link #forPastEvents} is ignored.
     */
    private final LocalDate date;
    /**
     * If this field is true, date is null.
     */
    private final boolean forPastEvents;

    private EventsComparator(LocalDate date) {
        this.date = date;
        this.forPastEvents = false;
    }

    private EventsComparator(boolean past) {
        this.date = null;
        this.forPastEvents = past;
    }


    /**
     * Ascending by start date, with a missing start sorting last. Ties go to end date, with a
     * missing end last, then to name.
     */
    private int compareFutureEvents(Event lhs, Event rhs) {
        LocalDate lhsStartDate = lhs.card().startDate();
        LocalDate lhsEndDate = lhs.card().endDate();

        LocalDate rhsStartDate = rhs.card().startDate();
        LocalDate rhsEndDate = rhs.card().endDate();

        if (lhsStartDate == null && rhsStartDate == null) {
            // both events start immediately. Sort by name.
            return lhs.card().name().compareTo(rhs.card().name());

        } else if (lhsStartDate == null) {
            // lhs starts immediately, rhs has begin and end dates
            // lhs starts later then rhs
            return 1;

        } else if (rhsStartDate == null) {
            // rhs starts immediately and lhs starts later than rhs
            return -1;

        } else {
            // both events have start dates
            int compareWithEachOther = lhsStartDate.compareTo(rhsStartDate);
            if (compareWithEachOther != 0) {
                return compareWithEachOther;
            }

            if (lhsEndDate == null && rhsEndDate == null) {
                // both events start at the same date and endless
                return lhs.card().name().compareTo(rhs.card().name());

            } else if (lhsEndDate == null) {
                // lhs starts at the same time as rsh but has endless
                return 1;

            } else if (rhsEndDate == null) {
                // rhs starts at the same time as lhs but has endless
                return -1;

            } else {
                // both events have end dates at the same start date
                // lhs earlier than rhs
                return lhsEndDate.compareTo(rhsEndDate);
            }

        }
    }


    /**
     * Descending by end date, with a missing end sorting last. Ties go to start date descending,
     * with a missing start last, then to name.
     */
    private int comparePastEvents(Event lhs, Event rhs) {
        LocalDate lhsStartDate = lhs.card().startDate();
        LocalDate lhsEndDate = lhs.card().endDate();
        LocalDate rhsStartDate = rhs.card().startDate();
        LocalDate rhsEndDate = rhs.card().endDate();


        if (lhsEndDate == null && rhsEndDate == null) {
            // both events have endless ranges, sort by name
            return lhs.card().name().compareTo(rhs.card().name());

        } else if (lhsEndDate == null) {
            // lhs is endless, rhs closer to past than lhs
            return 1;

        } else if (rhsEndDate == null) {
            // rhs is endless, lhs closer to past than rhs
            return -1;

        } else {
            // both events have end dates
            int compareByEndDates = rhsEndDate.compareTo(lhsEndDate);
            if (compareByEndDates != 0) {
                return compareByEndDates;
            }

            if (lhsStartDate == null && rhsStartDate == null) {
                // both events have start dates immediately
                return lhs.card().name().compareTo(rhs.card().name());

            } else if (lhsStartDate == null) {
                return 1;

            } else if (rhsStartDate == null) {
                return -1;

            } else {
                return rhsStartDate.compareTo(lhsStartDate);
            }
        }
    }


    /**
     * Events without an end date go last. The rest are split by L(date): events where it holds
     * sort after the others and use the past ordering, and the others use the future ordering.
     */
    private int compareWithDate(Event lhs, Event rhs) {
        LocalDate lhsEndDate = lhs.card().endDate();
        LocalDate rhsEndDate = rhs.card().endDate();

        if (lhsEndDate == null && rhsEndDate == null) {
            // lhs is endless, rhs is endless
            // break equality by start date
            return compareFutureEvents(lhs, rhs);

        } else if (lhsEndDate == null) {
            // lhs is closer to past than rhs
            return 1;

        } else if (rhsEndDate == null) {
            // rhs is closer to past than lhs
            return -1;

        } else { // now all events have end dates

            boolean lhsIsInThePast = lhsEndDate.isBefore(date);
            boolean rhsIsInThePast = rhsEndDate.isBefore(date);

            if (lhsIsInThePast && rhsIsInThePast) {
                // break equality after this statement
                return comparePastEvents(lhs, rhs);

            } else if (lhsIsInThePast && !rhsIsInThePast) {
                // lhs is closer to past than rhs
                return 1;

            } else if (!lhsIsInThePast && rhsIsInThePast) {
                // lhs is closed to future than rhs
                return -1;

            } else {
                // both events are in future
                // break equality after return
                return compareFutureEvents(lhs, rhs);
            }

        }
    }

    /**
     * Compares relative to the given date, ignoring the past flag.
     */
    public static EventsComparator forDate(LocalDate date) {
        return new EventsComparator(date);
    }

    public static EventsComparator future() {
        return new EventsComparator(false);
    }

    public static EventsComparator past() {
        return new EventsComparator(true);
    }

    /**
     * A set date selects compareWithDate. Otherwise the past flag chooses between the two
     * orderings.
     */
    @Override
    public int compare(Event lhs, Event rhs) {

        if (this.date == null) {
            return forPastEvents ? comparePastEvents(lhs, rhs) : compareFutureEvents(lhs, rhs);

        } else {
            return compareWithDate(lhs, rhs);
        }
    }
}
