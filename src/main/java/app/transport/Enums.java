/*
 * Static helpers that forward to Booleans: the six equality methods all call Booleans.areEqual and
 * both casts call Booleans.castOrNull, so each name in a group gives the same answer. findFirst
 * and findById scan in order and return the first match, or null when the input is null or nothing
 * matches.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.List;

/**
 * Null-safe comparisons, checked casts and look-ups of callbacks by id.
 */
public final class Enums {
    private Enums() {
    }

    public static boolean same(Object a, Object b) {
        return Booleans.areEqual(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Booleans.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Booleans.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Booleans.areEqual(a, b);
    }

    public static boolean equals(String a, String b) {
        return Booleans.areEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return Booleans.areEqual(a, b);
    }

    public static <T> T cast(Object obj, Class<T> type) {
        return Booleans.castOrNull(obj, type);
    }

    public static <T> T tryCast(Object obj, Class<T> type) {
        return Booleans.castOrNull(obj, type);
    }

    /** Returns the first item that is a type, or null. */
    public static <T> T findFirst(Object[] items, Class<T> type) {
        // A null array gives null. The type must not be null, because isInstance is called on it.
        if (items != null) {
            for (Object item : items) {
                // isInstance is false for null items, so they are skipped.
                if (type.isInstance(item)) {
                    return type.cast(item);
                }
            }
        }
        return null;
    }

    /** Returns the callback in the list whose id is id, or null. */
    public static <T extends IAction1<?>> T findById(List<T> handlers, String id) {
        if (handlers != null) {
            for (T handler : handlers) {
                // A handler that is not an ActionCallback is never matched. With id "x", the first
                // ActionCallback whose getId() equals "x" is returned.
                if (handler instanceof ActionCallback && Booleans.areEqual(((ActionCallback<?>) handler).getId(), id)) {
                    return handler;
                }
            }
        }
        return null;
    }

    /**
     * Alias of findById.
     */
    public static <T extends IAction1<?>> T find(List<T> handlers, String id) {
        return findById(handlers, id);
    }
}
