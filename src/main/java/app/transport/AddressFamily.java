package app.transport;

/**
 * An IP address family, with the code STUN uses for it.
 */
public enum AddressFamily {
    IPv4(1),
    IPv6(2);

    private final int code;

    AddressFamily(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The family with this code, or null for an unknown code. */
    public static AddressFamily fromCode(int code) {
        for (AddressFamily family : values()) {
            if (family.code == code) {
                return family;
            }
        }
        return null;
    }

    public static AddressFamily fromValue(int code) {
        return fromCode(code);
    }
}
