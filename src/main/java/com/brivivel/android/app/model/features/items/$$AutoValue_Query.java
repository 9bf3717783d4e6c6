/*
 * Holds four required values of a query item, rejecting null for each one at construction and
 * returning each unchanged from its accessor. Equality and hashing cover all four fields, so two
 * instances with the same values compare equal and land in the same hash bucket. toString lists
 * the fields in declaration order.
 */
package com.brivivel.android.app.model.features.items;

import java.util.Map;

/**
 * The value core of a twitter query page: its properties and equality over all of them.
 */
public abstract class $$AutoValue_Query extends Query {

    private final String query;
    private final String type;
    private final String id;
    private final Map<String, Double> priority;

    public $$AutoValue_Query(String query, String type, String id, Map<String, Double> priority) {
        // Each check runs before its assignment, so a null fails at once with a message naming the
        // property; the map is stored as passed, not copied.
        if (query == null) {
            throw new NullPointerException("Null query");
        }
        this.query = query;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public String query() {
        return query;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public Map<String, Double> priority() {
        return priority;
    }

    @Override
    public String toString() {
        return "Query{"
                + "query=" + query
                + ", type=" + type
                + ", id=" + id
                + ", priority=" + priority
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Query matches, not only this class, and the other side is read through its
        // accessors, so another subclass holding equal values also counts as equal.
        if (o instanceof Query) {
            Query that = (Query) o;
            return (this.query.equals(that.query()))
                    && (this.type.equals(that.type()))
                    && (this.id.equals(that.id()))
                    && (this.priority.equals(that.priority()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies the running hash by 1000003 and XORs in the next field's hash, with
        // int overflow wrapping around; field order matters, so swapping the query and type values
        // gives a different result.
        h *= 1000003;
        h ^= query.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        return h;
    }
}
