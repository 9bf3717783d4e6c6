package app.transport;

/**
 * The SRTP keying of one direction of a stream, as an RTP receiver's RtpHeader (SRTP context)
 * takes it: the protection profile name (base), the master key (range) and the master salt
 * (limit).
 */
public class HeaderParams {
    public String base;
    public Frame range;
    public Frame limit;
}
