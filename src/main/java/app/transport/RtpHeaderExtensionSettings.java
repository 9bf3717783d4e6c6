package app.transport;

/**
 * The RTP header extensions an RTP transport writes and reads: the stream's media id and the
 * local ids negotiated for the media id, absolute send time, stream id and repaired stream id
 * extensions (0 where not negotiated).
 */
public class RtpHeaderExtensionSettings {
    public String mediaId;

    public int absoluteSendTimeId;

    public int midExtensionId;

    public int ridId;

    public int repairedRidId;
}
