/*
 * Writes log lines for one named source to a shared print stream, standard error unless out is
 * replaced. Every level-specific method passes its level, an optional tag and an optional
 * exception to write, which drops the message unless isEnabled lets it through, then prints one
 * formatted line and any stack trace. The threshold is looked up on each call, so a change in
 * LogLevelRegistry or LogManager applies to the next message.
 */
package app.transport;

import fm.lanvozo.ILog;

import java.io.PrintStream;

/**
 * A log with a name that writes its lines to the standard error stream.
 */
public class Logger implements ILog {
    public final String name;

    /**
     * Static and read on each write, so replacing it redirects every Logger at once.
     */
    public static PrintStream out = System.err;

    public Logger(String name) {
        this.name = name;
    }

    public boolean isEnabled(LogLevel level) {
        // Compares enum values with the name's own level or, when none is set,
        // LogManager.logLevel; with the default Info (2), Debug (1) is dropped and Warn (3) is
        // written.
        return level.getValue() >= LogLevelRegistry.levelFor(name).getValue();
    }

    public void write(LogLevel level, String tag, String message, Exception ex) {
        if (!isEnabled(level)) {
            return;
        }
        // Fields go in this order: level in upper case, logger name in brackets, the tag in
        // brackets with a trailing space only when a tag is given, then the message.
        String line = Strings.format("{0} [{1}] {2}{3}", level.name().toUpperCase(), name, tag == null ? "" : "[" + tag + "] ", message);
        // Locking on the class rather than the instance keeps a line and its stack trace together
        // even when several Logger instances print to the shared stream at once.
        synchronized (Logger.class) {
            out.println(line);
            if (ex != null) {
                ex.printStackTrace(out);
            }
        }
    }

    @Override
    public void info(String message) {
        write(LogLevel.Info, null, message, null);
    }

    @Override
    public void error(String message, Exception ex) {
        write(LogLevel.Error, null, message, ex);
    }

    @Override
    public void error(String message) {
        write(LogLevel.Error, null, message, null);
    }

    @Override
    public void debug(String tag, String message) {
        write(LogLevel.Debug, tag, message, null);
    }

    @Override
    public void verbose(String message) {
        write(LogLevel.Verbose, null, message, null);
    }

    @Override
    public void error(String tag, String message) {
        write(LogLevel.Error, tag, message, null);
    }

    @Override
    public void warn(String tag, String message) {
        write(LogLevel.Warn, tag, message, null);
    }

    @Override
    public boolean isDebugEnabled() {
        return isEnabled(LogLevel.Debug);
    }

    @Override
    public void warn(String message, Exception ex) {
        write(LogLevel.Warn, null, message, ex);
    }

    @Override
    public boolean isInfoEnabled() {
        return isEnabled(LogLevel.Info);
    }

    @Override
    public void error(String tag, String message, Exception ex) {
        write(LogLevel.Error, tag, message, ex);
    }

    @Override
    public void warn(String message) {
        write(LogLevel.Warn, null, message, null);
    }

    @Override
    public void verbose(String tag, String message) {
        write(LogLevel.Verbose, tag, message, null);
    }

    @Override
    public void info(String tag, String message) {
        write(LogLevel.Info, tag, message, null);
    }

    @Override
    public boolean isVerboseEnabled() {
        return isEnabled(LogLevel.Verbose);
    }

    @Override
    public void debug(String message) {
        write(LogLevel.Debug, null, message, null);
    }

    @Override
    public void write(String message) {
        // The untagged plain write logs at Info.
        write(LogLevel.Info, null, message, null);
    }
}
