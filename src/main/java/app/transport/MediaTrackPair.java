package app.transport;

/**
 * The SRTP parameters of one direction of a stream: the protection profile negotiated by DTLS
 * (or the SDES crypto suite), and the master key and salt.
 */
public class MediaTrackPair {
    public final int profile;

    public final Frame key;

    public final Frame salt;

    public MediaTrackPair(int profile, Frame key, Frame salt) {
        this.profile = profile;
        this.key = key;
        this.salt = salt;
    }
}
