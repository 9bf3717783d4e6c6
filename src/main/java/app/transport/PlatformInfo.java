package app.transport;

/**
 * The platform the client runs on, as the signalling server numbers platforms (0 until set).
 */
public final class PlatformInfo {
    private PlatformInfo() {
    }

    public static int code;
}
