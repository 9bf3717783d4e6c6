/*
 * Holds the result of an event lookup. Jackson builds it only through create, which turns the
 * status string into the Status enum and keeps the event as given.
 */
package com.brivivel.android.app.model.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class FindEventResponse {

    public enum Status {
        FOUND, NOT_FOUND, HIDDEN
    }

    public final Status status;
    public final Event event;

    private FindEventResponse(Status status, Event event) {
        this.status = status;
        this.event = event;
    }

    // "status": "found" or "hidden"; any other value means not found
    @JsonCreator
    public static FindEventResponse create(@JsonProperty("status") String status,
                                           @JsonProperty("event") Event event) {
        // A missing or null status makes this string switch throw NullPointerException.
        switch (status) {
            case "hidden":
                return new FindEventResponse(Status.HIDDEN, event);
            case "found":
                return new FindEventResponse(Status.FOUND, event);
            // Matching is case-sensitive, so "FOUND" or "Hidden" also ends up here.
            default:
                // The event is kept even when the status is not found.
                return new FindEventResponse(Status.NOT_FOUND, event);
        }
    }
}
