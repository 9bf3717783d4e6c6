/*
 * Gives null-safe equality and checked casts. areEqual treats two nulls as equal and otherwise
 * uses the first argument's equals, and every other equality helper except isSameNode delegates to
 * it; each cast helper returns null instead of throwing.
 */
package app.transport;

/**
 * Null-safe equality and checked casts.
 */
public final class Booleans {
    private Booleans() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean same(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return areEqual(a, b);
    }

    /**
     * Compares references, not equals, so two distinct but equal objects give false.
     */
    public static boolean isSameNode(Object a, Object b) {
        return a == b;
    }

    /** Returns obj as type, or null when it is not one. */
    public static <T> T castOrNull(Object obj, Class<T> type) {
        return type.isInstance(obj) ? type.cast(obj) : null;
    }

    public static <T> T cast(Object obj, Class<T> type) {
        return castOrNull(obj, type);
    }

    public static <T> T castTo(Object obj, Class<T> type) {
        return castOrNull(obj, type);
    }
}
