/*
 * Defines the JSON shape of a page with next and previous cursors; Jackson creates instances
 * through create, which returns the generated value class.
 */
package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public abstract class ScrollableListResponse<T> {

    @JsonCreator
    public static <T> ScrollableListResponse<T> create(
            @JsonProperty("items") List<T> items,
            @JsonProperty("totalCount") int totalCount,
            @JsonProperty("hasNext") boolean hasNext,
            @JsonProperty("hasPrev") boolean hasPrev,
            @JsonProperty("nextPageCursor") String nextPageCursor,
            @JsonProperty("prevPageCursor") String prevPageCursor) {

        // A missing or null items property makes the generated constructor throw
        // NullPointerException; null cursors are kept as null.
        return new AutoValue_ScrollableListResponse<>(
                items,
                totalCount,
                hasNext,
                hasPrev,
                nextPageCursor,
                prevPageCursor);
    }

    public abstract List<T> items();

    public abstract int totalCount();

    public abstract boolean hasNext();

    public abstract boolean hasPrev();

    public abstract String nextPageCursor();

    public abstract String prevPageCursor();
}
