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

    /** The numeric code sent in reports: the position of the constant, from 1. */
    public int a() {
        return ordinal() + 1;
    }
}
