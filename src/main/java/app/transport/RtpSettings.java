package app.transport;

/** The RTP settings of a media stream. Its holders only declare it: it has no members yet. */
public class RtpSettings {
}
