package app.transport;

import fm.lanvozo.ILog;

public class Log2
{
    /**
     * Shared logger tagged "FM".
     */
    public static ILog log = new Logger("FM");

    /** Writes message at info level to the shared log. */
    public static void info(String message) {
        log.info(message);
    }

    /** Writes message at info level to the shared log. */
    public static void log(String message) {
        log.info(message);
    }

    /** Writes message and its exception at error level to the shared log. */
    public static void error(String message, Exception ex) {
        log.error(message, ex);
    }

    /**
     * Each check passes when the configured level value is less than or equal to that level's
     * value.
     */
    public static boolean isDebugEnabled() 
    {
        return LogManager.logLevel.getValue() <= LogLevel.Debug.getValue();
    }

    public static boolean isInfoEnabled()
    {
        return LogManager.logLevel.getValue() <= LogLevel.Info.getValue();
    }

    public static boolean isWarnEnabled()
    {
        return LogManager.logLevel.getValue() <= LogLevel.Warn.getValue();
    }

    public static boolean isVerboseEnabled()
    {
        return LogManager.logLevel.getValue() <= LogLevel.Verbose.getValue();
    }
}
