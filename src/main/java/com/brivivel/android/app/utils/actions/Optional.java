/*
 * An immutable holder of one value or of none, where having no value is stored as a null field.
 * Every query (isPresent, get, orElse, map, equals, hashCode, toString) branches on that null
 * check. The only way to build one is through the factories of(), ofNullable() and empty().
 */
package com.brivivel.android.app.utils.actions;

import java.util.NoSuchElementException;

/**
 * A value that may be absent; the Rx streams of the app carry it where null cannot travel.
 */
public final class Optional<T> {

    /**
     * One instance holds no value, so empty() hands out this same object cast to whatever type the
     * caller asks for.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        // A null value gives the shared empty instance, and any other value gets a fresh holder.
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public <R> Optional<R> map(Function<? super T, ? extends R> mapper) {
        // The mapper runs only when a value is present, and a null result also gives empty. For
        // example, mapping "ab" with a mapper that returns null yields Optional.empty.
        return value == null ? Optional.<R>empty() : Optional.<R>ofNullable(mapper.apply(value));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Optional)) {
            return false;
        }
        Object other = ((Optional<?>) o).value;
        // Equality depends only on the held values, so any two empty holders are equal, and both
        // of them hash to 0.
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
