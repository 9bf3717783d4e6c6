package app.transport;

import fm.lanvozo.ILog;

import java.io.PrintStream;

/**
 * A log with a name that writes its lines to the standard error stream.
 */
public class Logger implements ILog {
    public final String name;

    public static PrintStream out = System.err;

    public Logger(String name) {
        this.name = name;
    }

    public boolean isEnabled(LogLevel level) {
        return level.getValue() >= LogLevelRegistry.levelFor(name).getValue();
    }

    public void write(LogLevel level, String tag, String message, Exception ex) {
        if (!isEnabled(level)) {
            return;
        }
        String line = Strings.format("{0} [{1}] {2}{3}", level.name().toUpperCase(), name, tag == null ? "" : "[" + tag + "] ", message);
        synchronized (Logger.class) {
            out.println(line);
            if (ex != null) {
                ex.printStackTrace(out);
            }
        }
    }

    @Override
    public void a(String message) {
        write(LogLevel.Info, null, message, null);
    }

    @Override
    public void b(String message, Exception ex) {
        write(LogLevel.Error, null, message, ex);
    }

    @Override
    public void c(String message) {
        write(LogLevel.Error, null, message, null);
    }

    @Override
    public void d(String tag, String message) {
        write(LogLevel.Debug, tag, message, null);
    }

    @Override
    public void e(String message) {
        write(LogLevel.Verbose, null, message, null);
    }

    @Override
    public boolean f(LogLevel level) {
        return isEnabled(level);
    }

    @Override
    public void i(String tag, String message) {
        write(LogLevel.Error, tag, message, null);
    }

    @Override
    public void j(String tag, String message) {
        write(LogLevel.Warn, tag, message, null);
    }

    @Override
    public boolean k() {
        return isEnabled(LogLevel.Debug);
    }

    @Override
    public void l(String message, Exception ex) {
        write(LogLevel.Warn, null, message, ex);
    }

    @Override
    public boolean m() {
        return isEnabled(LogLevel.Info);
    }

    @Override
    public void o(String tag, String message, Exception ex) {
        write(LogLevel.Error, tag, message, ex);
    }

    @Override
    public void p(String message) {
        write(LogLevel.Info, null, message, null);
    }

    @Override
    public void q(String message) {
        write(LogLevel.Warn, null, message, null);
    }

    @Override
    public void s(String message, Exception ex) {
        write(LogLevel.Error, null, message, ex);
    }

    @Override
    public void t(String tag, String message) {
        write(LogLevel.Verbose, tag, message, null);
    }

    @Override
    public void v(String tag, String message) {
        write(LogLevel.Info, tag, message, null);
    }

    @Override
    public boolean u() {
        return isEnabled(LogLevel.Verbose);
    }

    @Override
    public void debug(String message) {
        write(LogLevel.Debug, null, message, null);
    }

    @Override
    public void write(String message) {
        write(LogLevel.Info, null, message, null);
    }

    @Override
    public void warn(String message) {
        write(LogLevel.Warn, null, message, null);
    }

    @Override
    public void warn(String message, Exception ex) {
        write(LogLevel.Warn, null, message, ex);
    }

    @Override
    public void error(String message) {
        write(LogLevel.Error, null, message, null);
    }

    @Override
    public void error(String message, Exception ex) {
        write(LogLevel.Error, null, message, ex);
    }
}
