package app.transport;

/**
 * Log levels, from the most verbose; a log writes the levels at or above the configured one.
 */
public enum LogLevel {
    Verbose(0),
    Debug(1),
    Info(2),
    Warn(3),
    Error(4),
    Fatal(5),
    None(6);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
