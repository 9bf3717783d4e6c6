package app.transport;

/**
 * Normalises address text: drops a host-name part ("name/1.2.3.4" or "/1.2.3.4" as
 * InetAddress.toString gives it) and an IPv6 scope ("%eth0").
 */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(String address) {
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
