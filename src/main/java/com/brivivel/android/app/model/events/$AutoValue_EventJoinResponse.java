/*
 * Immutable holder for an event join response with a required id and rev and an optional
 * suggestedFields map. Equality and hashing cover all three fields, and a null map equals only
 * another null map.
 */
package com.brivivel.android.app.model.events;

import java.util.Map;

public abstract class $AutoValue_EventJoinResponse extends EventJoinResponse {
    private final String id;
    private final String rev;
    private final Map<String, String> suggestedFields;

    public $AutoValue_EventJoinResponse(String id, String rev, Map<String, String> suggestedFields) {
        // Rejecting null id and rev here lets equals and hashCode dereference them without checks.
        // suggestedFields may be null and is kept by reference.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (rev == null) {
            throw new NullPointerException("Null rev");
        }
        this.rev = rev;
        this.suggestedFields = suggestedFields;
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public String rev() {
        return this.rev;
    }

    @Override
    public Map<String, String> suggestedFields() {
        return this.suggestedFields;
    }

    @Override
    public String toString() {
        return new StringBuilder("EventJoinResponse")
                .append("{")
                .append("id=").append(id)
                .append(", ")
                .append("rev=").append(rev)
                .append(", ")
                .append("suggestedFields=").append(suggestedFields)
                .append("}")
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any EventJoinResponse through its accessors, not only instances of this
        // class.
        if (o instanceof EventJoinResponse) {
            EventJoinResponse that = (EventJoinResponse) o;
            return (this.id.equals(that.id()))
                    && (this.rev.equals(that.rev()))
                    && ((this.suggestedFields == null) ? (that.suggestedFields() == null) : this.suggestedFields.equals(that.suggestedFields()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's
        // hash; a null map contributes 0, which matches equals.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.rev.hashCode();
        h *= 1000003;
        h ^= (this.suggestedFields == null) ? 0 : this.suggestedFields.hashCode();
        return h;
    }
}
