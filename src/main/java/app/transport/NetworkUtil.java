package app.transport;

/**
 * IP address text helpers.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    /** IPv4 subnet masks in dotted form, indexed by prefix length (0 to 32). */
    public static final String[] subnetMasks = new String[33];

    static {
        for (int prefix = 0; prefix <= 32; prefix++) {
            long mask = prefix == 0 ? 0 : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
            subnetMasks[prefix] = ((mask >>> 24) & 0xFF) + "." + ((mask >>> 16) & 0xFF) + "." + ((mask >>> 8) & 0xFF) + "." + (mask & 0xFF);
        }
    }

    /**
     * Address text without a host-name part ("name/1.2.3.4" or "/1.2.3.4" as InetAddress.toString
     * gives it) or an IPv6 scope ("%eth0").
     */
    public static String normalizeAddress(String address) {
        if (address == null) {
            return null;
        }
        int slash = address.lastIndexOf('/');
        if (slash >= 0) {
            address = address.substring(slash + 1);
        }
        int scope = address.indexOf('%');
        if (scope >= 0) {
            address = address.substring(0, scope);
        }
        return address;
    }
}
