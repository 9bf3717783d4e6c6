/*
 * Pairs an id with its revision and maps to and from a two-element JSON array, for example
 * ["doc1", "3-abc"].
 */
package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonFormat(shape = JsonFormat.Shape.ARRAY)
public class IdAndRevArray {

    @JsonProperty(index = 0)
    public final String id;
    @JsonProperty(index = 1)
    public final String rev;

    private IdAndRevArray(String id, String rev) {
        this.id = id;
        this.rev = rev;
    }

    public static IdAndRevArray create(String id, String rev) {
        return new IdAndRevArray(id, rev);
    }

    /**
     * Jackson passes the whole array here. Fewer than two elements throws
     * ArrayIndexOutOfBoundsException, and any extra elements are ignored.
     */
    @JsonCreator
    private IdAndRevArray(String[] args) {
        this(args[0], args[1]);
    }
}
