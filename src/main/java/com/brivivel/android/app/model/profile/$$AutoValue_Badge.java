/*
 * Holds a badge's id and attributes as an immutable value. Both must be non-null, and equality and
 * hashing cover the pair.
 */
package com.brivivel.android.app.model.profile;

public abstract class $$AutoValue_Badge extends Badge {

    private final String id;
    private final BadgeAttributes attrs;

    public $$AutoValue_Badge(
            String id,
            BadgeAttributes attrs) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attrs == null) {
            throw new NullPointerException("Null attrs");
        }
        this.attrs = attrs;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public BadgeAttributes attrs() {
        return attrs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Badge through its accessors, so another Badge subclass with equal
        // fields is equal; a null argument yields false.
        if (o instanceof Badge) {
            Badge that = (Badge) o;
            return (this.id.equals(that.id()))
                 && (this.attrs.equals(that.attrs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field as h = (h * 1000003) ^ fieldHash, and int overflow wraps. With both
        // field hashes 0 the result is 1000003 * 1000003, which wraps to -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= attrs.hashCode();
        return h$;
    }

}
