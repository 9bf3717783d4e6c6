package app.transport;

/**
 * How a video stream adapts its sending to the bandwidth estimate: while active (the default),
 * an Enabled adaptation policy lets the stream's RTP transport adapt.
 */
public class AdaptationSettings {
    public boolean active = true;

    public boolean isActive() {
        return active;
    }
}
