/*
 * An abstract request API for subclasses, plus two static URL helpers that need no instance. Both
 * helpers return null for a null url.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;

/**
 * Sends HTTP requests.
 */
public abstract class HttpClient {
    public static ILog log = new Logger(HttpClient.class.getName());

    public abstract TransferResult execute(HttpRequest request);

    public abstract void executeAsync(HttpRequest request, IAction1<TransferResult> callback);

    public abstract TransferResult executeSync(HttpRequest request);

    public abstract void executeAsyncWithCallback(HttpRequest request, IAction1<TransferResult> callback);

    public abstract void close();

    /** url with name=value added to its query, both URL-encoded. */
    public static String addQueryToUrl(String url, String name, String value) {
        if (url == null) {
            return null;
        }
        // A url that already has '?' gets '&', so "a?x=1" with name "y" and value "2" becomes
        // "a?x=1&y=2".
        String separator = url.contains("?") ? "&" : "?";
        try {
            // A null value is sent as an empty string, giving "name=". URLEncoder uses form
            // encoding, so a space becomes '+'.
            return url + separator + java.net.URLEncoder.encode(name, "UTF-8") + "=" + java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** An http/https url as given; ws/wss become http/https, and a url without scheme gets http. */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("ws://")) {
            return "http://" + url.substring(5);
        }
        if (url.startsWith("wss://")) {
            return "https://" + url.substring(6);
        }
        if (!url.contains("://")) {
            return "http://" + url;
        }
        return url;
    }
}
