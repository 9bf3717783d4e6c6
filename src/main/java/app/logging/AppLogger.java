package app.logging;

import timber.log.Timber;

/**
 * The app's log, written through Timber: LOG (or log) for formatted debug and warning lines, e for
 * a failure with its cause.
 */
public final class AppLogger {

    public static final AppLogger LOG = new AppLogger();

    public static final AppLogger log = LOG;

    private AppLogger() {
    }

    public void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void e(Throwable error, String message) {
        Timber.e(error, message);
    }
}
