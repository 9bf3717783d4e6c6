package app.transport;

import java.util.HashMap;

/**
 * Levels set for single log names; they take the place of LogManager.logLevel for those logs.
 */
public final class LogLevelRegistry {
    private LogLevelRegistry() {
    }

    public static final Object lock = new Object();

    public static final HashMap<String, LogLevel> levels = new HashMap<>();

    public static LogLevel levelFor(String name) {
        synchronized (lock) {
            LogLevel level = levels.get(name);
            return level == null ? LogManager.logLevel : level;
        }
    }
}
