package app.util;

/** Enum helpers. */
public final class EnumUtil {
    private EnumUtil() {
    }

    /** The constant's position in its declaration, -1 for null. */
    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
