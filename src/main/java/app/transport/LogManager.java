package app.transport;

import fm.lanvozo.ILog;

/**
 * The level that logs write from, and the log used where no other is given.
 */
public final class LogManager {
    private LogManager() {
    }

    public static volatile LogLevel logLevel = LogLevel.Info;

    public static ILog defaultLog = new Logger("FM");
}
