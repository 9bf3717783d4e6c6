/*
 * Holds three values in final fields; equality and hash use all three.
 */
package com.brivivel.android.app.utils;

/**
 * Three values carried together.
 */
public final class Triple<A, B, C> {

    public final A first;
    public final B second;
    public final C third;

    private Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triple<A, B, C> create(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }

    @Override
    public boolean equals(Object o) {
        // Null and non-Triple objects are unequal. Type arguments are erased, so Triples with
        // equal components are equal whatever their declared types.
        if (!(o instanceof Triple)) return false;
        Triple<?, ?, ?> other = (Triple<?, ?, ?>) o;
        return java.util.Objects.equals(first, other.first) && java.util.Objects.equals(second, other.second)
                && java.util.Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        // Built from the same components as equals, so equal Triples hash alike.
        return java.util.Objects.hash(first, second, third);
    }
}
