package fm.lanvozo;

import app.transport.LogLevel;

/**
 * A log. The one-letter names are the ones the library's callers use; each writes at the level
 * given beside it, and the boolean ones tell whether that level is written.
 */
public interface ILog {
    /** Info. */
    void a(String message);

    /** Error with its exception. */
    void b(String message, Exception ex);

    /** Error. */
    void c(String message);

    /** Debug, for a tag. */
    void d(String tag, String message);

    /** Verbose. */
    void e(String message);

    /** Whether level is written. */
    boolean f(LogLevel level);

    /** Error, for a tag. */
    void i(String tag, String message);

    /** Warning, for a tag. */
    void j(String tag, String message);

    /** Whether debug is written. */
    boolean k();

    /** Warning with its exception. */
    void l(String message, Exception ex);

    /** Whether info is written. */
    boolean m();

    /** Error with its exception, for a tag. */
    void o(String tag, String message, Exception ex);

    /** Info. */
    void p(String message);

    /** Warning. */
    void q(String message);

    /** Error with its exception. */
    void s(String message, Exception ex);

    /** Verbose, for a tag. */
    void t(String tag, String message);

    /** Whether verbose is written. */
    boolean u();

    void v(String tag, String message);

    void debug(String message);

    /** Info. */
    void write(String message);

    void warn(String message);

    void warn(String message, Exception ex);

    void error(String message);

    void error(String message, Exception ex);
}
