/*
 * Defines a page of stream items with a cursor; Jackson reads it through create, which passes the
 * values into the generated Builder.
 */
package com.brivivel.android.app.model;

import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public abstract class StreamResponse<T> {

    public abstract List<T> items();

    public abstract String cursor();

    public abstract boolean hasNext();

    public abstract int totalCount();

    public static <T> Builder<T> builder() {
        return new AutoValue_StreamResponse.Builder<>();
    }

    public abstract Builder<T> toBuilder();

    public static abstract class Builder<T> {
        public abstract Builder<T> items(List<T> value);
        public abstract Builder<T> cursor(String value);
        public abstract Builder<T> hasNext(boolean value);
        public abstract Builder<T> totalCount(int value);
        public abstract StreamResponse<T> build();
    }

    @JsonCreator
    public static <T> StreamResponse<T> create(
            @JsonProperty("items") List<T> items,
            @JsonProperty("cursor") String cursor,
            @JsonProperty("hasNext") boolean hasNext,
            @JsonProperty("totalCount") int totalCount
    ) {
        // items are passed through Utils.filterNotNull before building. A null cursor from JSON
        // makes the Builder's cursor setter throw NullPointerException, because the cursor is
        // required.
        return StreamResponse.<T>builder()
                .items(Utils.filterNotNull(items))
                .cursor(cursor)
                .hasNext(hasNext)
                .totalCount(totalCount)
                .build();
    }
}
