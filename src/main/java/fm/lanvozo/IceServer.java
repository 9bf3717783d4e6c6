package fm.lanvozo;

import java.util.ArrayList;

/**
 * A STUN or TURN server: its URL ("stun:host[:port]", "turn:host[:port][?transport=udp|tcp]", "turns:..."),
 * the TURN username and password, the addresses its host resolved to and the one that answered.
 */
public class IceServer {
    public String url;
    public String username;
    public String password;
    public String[] addresses;
    public String reachedAddress;

    public IceServer() {
    }

    public IceServer(String url) {
        this(url, null, null);
    }

    public IceServer(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    /** Whether the URL names a TURN server reached over TLS (turns:). */
    private boolean isSecure() {
        return url != null && url.toLowerCase().startsWith("turns:");
    }

    /** The URL less its scheme and query: host[:port]. */
    private String authority() {
        if (url == null) {
            return "";
        }
        String rest = url;
        int colon = rest.indexOf(':');
        if (colon >= 0 && !rest.startsWith("[")) {
            rest = rest.substring(colon + 1);
        }
        if (rest.startsWith("//")) {
            rest = rest.substring(2);
        }
        int query = rest.indexOf('?');
        return query >= 0 ? rest.substring(0, query) : rest;
    }

    /** The host named by the URL (an IPv6 address without its brackets). */
    public String getHost() {
        String authority = authority();
        if (authority.startsWith("[")) {
            int end = authority.indexOf(']');
            return end > 0 ? authority.substring(1, end) : authority.substring(1);
        }
        int colon = authority.lastIndexOf(':');
        return colon >= 0 ? authority.substring(0, colon) : authority;
    }

    /** The port named by the URL, else 3478 (5349 for turns:). */
    public int getPort() {
        String authority = authority();
        int colon = authority.lastIndexOf(':');
        int bracket = authority.lastIndexOf(']');
        if (colon > bracket) {
            try {
                return Integer.parseInt(authority.substring(colon + 1));
            } catch (NumberFormatException ignored) {
                // falls through to the default port
            }
        }
        return isSecure() ? 5349 : 3478;
    }

    /** The query parameters of the URL, as names and values in turn: [name1, value1, name2, value2 ...]. */
    public String[] getQueryParameters() {
        ArrayList<String> parts = new ArrayList<String>();
        int query = url == null ? -1 : url.indexOf('?');
        if (query >= 0) {
            for (String pair : url.substring(query + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                parts.add(eq >= 0 ? pair.substring(0, eq) : pair);
                parts.add(eq >= 0 ? pair.substring(eq + 1) : "");
            }
        }
        return parts.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return url;
    }
}
