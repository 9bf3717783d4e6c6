package fm.lanvozo;

import app.transport.LogLevel;

/**
 * A log. Each method writes at the level given beside it, and the boolean ones tell whether that
 * level is written.
 */
public interface ILog {
    /** Info. */
    void info(String message);

    /** Error with its exception. */
    void error(String message, Exception ex);

    /** Error. */
    void error(String message);

    /** Debug, for a tag. */
    void debug(String tag, String message);

    /** Verbose. */
    void verbose(String message);

    /** Whether level is written. */
    boolean isEnabled(LogLevel level);

    /** Error, for a tag. */
    void error(String tag, String message);

    /** Warning, for a tag. */
    void warn(String tag, String message);

    /** Whether debug is written. */
    boolean isDebugEnabled();

    /** Warning with its exception. */
    void warn(String message, Exception ex);

    /** Whether info is written. */
    boolean isInfoEnabled();

    /** Error with its exception, for a tag. */
    void error(String tag, String message, Exception ex);

    /** Warning. */
    void warn(String message);

    /** Verbose, for a tag. */
    void verbose(String tag, String message);

    /** Whether verbose is written. */
    boolean isVerboseEnabled();

    void info(String tag, String message);

    void debug(String message);

    /** Info. */
    void write(String message);
}
