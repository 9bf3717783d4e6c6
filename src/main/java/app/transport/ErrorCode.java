package app.transport;

/**
 * What went wrong, as reported in an fm.lanvozo.Error or a STUN error answer.
 */
public enum ErrorCode {
    ConnectionDeadStream,
    ConnectionInternalError,
    ConnectionInvalidArchitecture,
    ConnectionNotEstablished,
    ConnectionTransportClosed,
    ConnectionTransportStartError,
    LocalDescriptionError,
    MediaTransportFailed,
    RemoteDescriptionError,
    SocketClosed,
    SocketSendError,
    StunBadRequest,
    StunMissingUsername,
    StunServerError,
    StunStaleCredentials;

    /** The constants by their numeric code, as read back from a report. */
    public static final java.util.HashMap<Integer, ErrorCode> byValue = new java.util.HashMap<>();

    static {
        for (ErrorCode code : values()) {
            byValue.put(code.getCode(), code);
        }
    }

    /** The numeric code sent in reports: the position of the constant, from 1. */
    public int getCode() {
        return ordinal() + 1;
    }
}
