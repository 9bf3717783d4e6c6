/*
 * The concrete, immutable search state behind EventsSearchPresenterImpl.SearchState. Its six
 * fields are set once from a Builder, and toBuilder gives a builder preloaded with all of them.
 * Updates such as SearchStateLoadingStarter therefore copy the state, change one field and build a
 * new value. equals and hashCode use all six fields.
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl;

import java.util.List;
import java.util.Objects;

/**
 * The immutable search state of the events search, built and copied through its Builder.
 */
public final class SearchStateValue extends EventsSearchPresenterImpl.SearchState {

    private final boolean isLoading;
    private final boolean isReloading;
    /**
     * The cursor may be null, since build does not check it.
     */
    private final String cursor;
    private final List<Event> events;
    private final boolean hasNext;
    private final String query;

    private SearchStateValue(Builder builder) {
        this.isLoading = builder.isLoading;
        this.isReloading = builder.isReloading;
        this.cursor = builder.cursor;
        // The list reference is stored as the builder held it; no copy is made here.
        this.events = builder.events;
        this.hasNext = builder.hasNext;
        this.query = builder.query;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public boolean isReloading() {
        return isReloading;
    }

    @Override
    public String cursor() {
        return cursor;
    }

    @Override
    public List<Event> events() {
        return events;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public String query() {
        return query;
    }

    @Override
    public EventsSearchPresenterImpl.SearchState.Builder toBuilder() {
        // All six fields are carried over. This way an update that sets one field, as in
        // toBuilder().isLoading(true).build(), keeps everything else unchanged.
        return new Builder()
                .isLoading(isLoading)
                .isReloading(isReloading)
                .cursor(cursor)
                .events(events)
                .hasNext(hasNext)
                .query(query);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another SearchStateValue can be equal, so an object of any other SearchState
        // subclass compares unequal.
        if (!(o instanceof SearchStateValue)) return false;
        SearchStateValue that = (SearchStateValue) o;
        // Booleans are compared directly. The fields that may be null go through Objects.equals,
        // so two null cursors count as equal.
        return isLoading == that.isLoading && isReloading == that.isReloading && hasNext == that.hasNext
                && Objects.equals(cursor, that.cursor) && Objects.equals(events, that.events)
                && Objects.equals(query, that.query);
    }

    @Override
    public int hashCode() {
        // This hashes the same six fields that equals compares, so equal states give equal hashes.
        return Objects.hash(isLoading, isReloading, cursor, events, hasNext, query);
    }

    /**
     * A mutable, fluent builder in which each setter returns this. A builder can be built more
     * than once, and each build makes a new value from its current fields.
     */
    public static final class Builder extends EventsSearchPresenterImpl.SearchState.Builder {
        private boolean isLoading;
        private boolean isReloading;
        private String cursor;
        private List<Event> events;
        private boolean hasNext;
        /**
         * A query that is never set defaults to the empty string, not null. The flags default to
         * false and the cursor to null.
         */
        private String query = "";

        @Override
        public EventsSearchPresenterImpl.SearchState build() {
            // events is the only required property, so building without setting it throws
            // IllegalStateException.
            if (events == null) {
                throw new IllegalStateException("Missing required property: events");
            }
            return new SearchStateValue(this);
        }

        @Override
        public Builder cursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        @Override
        public Builder events(List<Event> events) {
            this.events = events;
            return this;
        }

        @Override
        public Builder hasNext(boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        @Override
        public Builder isLoading(boolean isLoading) {
            this.isLoading = isLoading;
            return this;
        }

        @Override
        public Builder isReloading(boolean isReloading) {
            this.isReloading = isReloading;
            return this;
        }

        @Override
        public Builder query(String query) {
            this.query = query;
            return this;
        }
    }
}
