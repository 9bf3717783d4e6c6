package app.transport;

/**
 * One channel a register token lets the client join.
 */
public class ChannelClaim {
    public String id;
}
