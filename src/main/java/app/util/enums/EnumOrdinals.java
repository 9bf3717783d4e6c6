package app.util.enums;

/**
 * Switch index of an enum constant, as the code's switches over library enums number their cases: the
 * constant's ordinal, so REGULAR, SINGLE and MULTI of a dialog's list type are 0, 1 and 2; -1 for null.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    public static int ordinal(Enum<?> value) {
        return value == null ? -1 : value.ordinal();
    }
}
