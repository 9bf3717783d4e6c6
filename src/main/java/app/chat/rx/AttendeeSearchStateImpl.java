/*
 * Immutable snapshot of the attendee search screen, with a mutable builder used to derive the next
 * snapshot. Transitions call toBuilder() on the current state, change a few properties and call
 * build(), which checks that every required property is set. Equality and hashing cover all ten
 * fields. They compare against any State through its getters, so two snapshots with the same
 * contents are interchangeable.
 */
package app.chat.rx;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;

import java.util.List;
import java.util.Objects;

/**
 * Immutable State implementation with a builder.
 */
public final class AttendeeSearchStateImpl extends AttendeeSearchPresenterImpl.State {
    /**
     * Cursor and error may be null. In instances produced by build(), the other reference fields
     * are non-null, because the builder rejects null for them.
     */
    public final List<Attendee> attendees;
    public final String cursor;
    public final boolean hasNext;
    public final String query;
    public final AttendeeAvailableFilters availableFilters;
    public final AttendeeFilter filter;
    public final boolean isLoadingMore;
    public final boolean isRefreshing;
    public final int totalCount;
    public final Throwable error;

    /**
     * Stores the values as given without any check; build() is where required properties are
     * enforced.
     */
    public AttendeeSearchStateImpl(
            List<Attendee> attendees,
            String cursor,
            boolean hasNext,
            String query,
            AttendeeAvailableFilters availableFilters,
            AttendeeFilter filter,
            boolean isLoadingMore,
            boolean isRefreshing,
            int totalCount,
            Throwable error) {
        this.attendees = attendees;
        this.cursor = cursor;
        this.hasNext = hasNext;
        this.query = query;
        this.availableFilters = availableFilters;
        this.filter = filter;
        this.isLoadingMore = isLoadingMore;
        this.isRefreshing = isRefreshing;
        this.totalCount = totalCount;
        this.error = error;
    }

    /**
     * Getters hand back the stored references directly, so a caller of getAttendees() works on the
     * same list object this state holds.
     */
    @Override
    public List<Attendee> getAttendees() {
        return attendees;
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public boolean getHasNext() {
        return hasNext;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public AttendeeAvailableFilters getAvailableFilters() {
        return availableFilters;
    }

    @Override
    public AttendeeFilter getFilter() {
        return filter;
    }

    @Override
    public boolean getIsLoadingMore() {
        return isLoadingMore;
    }

    @Override
    public boolean getIsRefreshing() {
        return isRefreshing;
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return "State{"
                + "attendees=" + attendees + ", "
                + "cursor=" + cursor + ", "
                + "hasNext=" + hasNext + ", "
                + "query=" + query + ", "
                + "availableFilters=" + availableFilters + ", "
                + "filter=" + filter + ", "
                + "isLoadingMore=" + isLoadingMore + ", "
                + "isRefreshing=" + isRefreshing + ", "
                + "totalCount=" + totalCount + ", "
                + "error=" + error
                + "}";
    }

    /**
     * Accepts any State, not only this class, and reads the other side through its getters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AttendeeSearchPresenterImpl.State) {
            AttendeeSearchPresenterImpl.State that = (AttendeeSearchPresenterImpl.State) o;
            // Only cursor and error are compared null-safely. The remaining references are
            // dereferenced directly, relying on the non-null rule that build() enforces.
            return this.attendees.equals(that.getAttendees())
                    && (this.cursor == null ? that.getCursor() == null : this.cursor.equals(that.getCursor()))
                    && this.hasNext == that.getHasNext()
                    && this.query.equals(that.getQuery())
                    && this.availableFilters.equals(that.getAvailableFilters())
                    && this.filter.equals(that.getFilter())
                    && this.isLoadingMore == that.getIsLoadingMore()
                    && this.isRefreshing == that.getIsRefreshing()
                    && this.totalCount == that.getTotalCount()
                    && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
        }
        return false;
    }

    /**
     * Folds each field in turn: multiply the running value by 1000003, then XOR in the field's
     * hash. Null counts as 0, and booleans count as 1231 or 1237, as in Boolean.hashCode. The
     * first step gives 1000003 XOR attendees.hashCode(). It covers the same fields equals
     * compares, so equal states hash alike.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= attendees.hashCode();
        h$ *= 1000003;
        h$ ^= (cursor == null) ? 0 : cursor.hashCode();
        h$ *= 1000003;
        h$ ^= hasNext ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= query.hashCode();
        h$ *= 1000003;
        h$ ^= availableFilters.hashCode();
        h$ *= 1000003;
        h$ ^= filter.hashCode();
        h$ *= 1000003;
        h$ ^= isLoadingMore ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isRefreshing ? 1231 : 1237;
        h$ *= 1000003;
        // The int count is XORed in as its own value.
        h$ ^= totalCount;
        h$ *= 1000003;
        h$ ^= (error == null) ? 0 : error.hashCode();
        return h$;
    }

    /**
     * Starts a builder pre-filled with this state's values, so a transition only sets what it
     * changes.
     */
    @Override
    public AttendeeSearchPresenterImpl.State.Builder toBuilder() {
        return new StateBuilder(this);
    }

    /**
     * Mutable builder. Its boxed Boolean and Integer fields let null mean "not set yet", which
     * build() checks.
     */
    public static final class StateBuilder extends AttendeeSearchPresenterImpl.State.Builder {
        public List<Attendee> attendees;
        public String cursor;
        public Boolean hasNext;
        public String query;
        public AttendeeAvailableFilters availableFilters;
        public AttendeeFilter filter;
        public Boolean isLoadingMore;
        public Boolean isRefreshing;
        public Integer totalCount;
        public Throwable error;

        /**
         * Empty builder: every required property must be set before build() succeeds.
         */
        public StateBuilder() {
        }

        /**
         * Copies every field from the source. The source must be an AttendeeSearchStateImpl; any
         * other State subtype makes the cast throw ClassCastException.
         */
        public StateBuilder(AttendeeSearchPresenterImpl.State source) {
            AttendeeSearchStateImpl sourceImpl = (AttendeeSearchStateImpl) source;
            this.attendees = sourceImpl.attendees;
            this.cursor = sourceImpl.cursor;
            this.hasNext = sourceImpl.hasNext;
            this.query = sourceImpl.query;
            this.availableFilters = sourceImpl.availableFilters;
            this.filter = sourceImpl.filter;
            this.isLoadingMore = sourceImpl.isLoadingMore;
            this.isRefreshing = sourceImpl.isRefreshing;
            this.totalCount = sourceImpl.totalCount;
            this.error = sourceImpl.error;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder attendees(List<Attendee> attendees) {
            // Required setters reject null at once with a NullPointerException naming the
            // property. The cursor and error setters accept null.
            this.attendees = Objects.requireNonNull(attendees, "Null attendees");
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder cursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder hasNext(boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder query(String query) {
            this.query = Objects.requireNonNull(query, "Null query");
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder availableFilters(AttendeeAvailableFilters availableFilters) {
            this.availableFilters = Objects.requireNonNull(availableFilters, "Null availableFilters");
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder filter(AttendeeFilter filter) {
            this.filter = Objects.requireNonNull(filter, "Null filter");
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder isLoadingMore(boolean isLoadingMore) {
            this.isLoadingMore = isLoadingMore;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder isRefreshing(boolean isRefreshing) {
            this.isRefreshing = isRefreshing;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder totalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        @Override
        public AttendeeSearchPresenterImpl.State.Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        /**
         * Gathers the name of every unset required property before failing, so one exception lists
         * them all. For example, a builder with only attendees and query set fails with "Missing
         * required properties: hasNext availableFilters filter isLoadingMore isRefreshing
         * totalCount". Cursor and error are optional and stay null if never set.
         */
        @Override
        public AttendeeSearchPresenterImpl.State build() {
            String missing = "";
            if (this.attendees == null) {
                missing += " attendees";
            }
            if (this.hasNext == null) {
                missing += " hasNext";
            }
            if (this.query == null) {
                missing += " query";
            }
            if (this.availableFilters == null) {
                missing += " availableFilters";
            }
            if (this.filter == null) {
                missing += " filter";
            }
            if (this.isLoadingMore == null) {
                missing += " isLoadingMore";
            }
            if (this.isRefreshing == null) {
                missing += " isRefreshing";
            }
            if (this.totalCount == null) {
                missing += " totalCount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // hasNext, isLoadingMore, isRefreshing and totalCount are unboxed here. The checks
            // above guarantee none of them is null at this point.
            return new AttendeeSearchStateImpl(
                    this.attendees,
                    this.cursor,
                    this.hasNext,
                    this.query,
                    this.availableFilters,
                    this.filter,
                    this.isLoadingMore,
                    this.isRefreshing,
                    this.totalCount,
                    this.error);
        }
    }

}
