package com.brivivel.android.app.utils.actions;

import java.util.NoSuchElementException;

/**
 * A value that may be absent; Rx streams carry it where they cannot carry null.
 */
public final class Optional<T> {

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

    /** The function's result of the value, absent when the value or the result is. */
    public <R> Optional<R> map(Function<? super T, ? extends R> mapper) {
        return value == null ? Optional.<R>empty() : Optional.<R>ofNullable(mapper.apply(value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Optional && (value == null ? ((Optional<?>) other).value == null : value.equals(((Optional<?>) other).value));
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
