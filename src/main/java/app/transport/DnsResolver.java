package app.transport;

import fm.lanvozo.IAction2;
import fm.lanvozo.ILog;

/** Class for resolving DNS names to IPs. */
public abstract class DnsResolver {
    public static ILog log = new Logger(DnsResolver.class.getName());

    /**
     * Asynchronously resolve a DNS name to IP addresses.
     * <p/>
     * @param host
     * Host to resolve.
     * @param callback
     * Action which is called when the operation is finished.
     * @param userData
     * Object which is passed to the callback method.
     */
    public static void resolveAsync(final String host,
            final IAction2<String[], Object> callback,
            final Object userData) {

        try {
            final DnsRequest req =
                    new DnsRequest(host, callback, userData);

            // Work goes to a newly started thread; this method returns without waiting for the
            // result.
            new ThreadPoster(new DnsResolveAction(req))
                    .thread.start();
        } catch (Exception ex) {
            // If building the request or starting the thread throws, the error is logged.
            final String msg =
                    Strings.format("Could not resolve DNS name '{0}'.", host);

            log.error(msg, ex);
            // The callback still runs, on the calling thread, with an empty array.
            callback.invoke(new String[0], userData);
        }
    }
}
