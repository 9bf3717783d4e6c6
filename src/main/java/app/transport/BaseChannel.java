/*
 * Abstract timestamped item carrying an owning ChannelHost and a MediaType2 state.
 */
package app.transport;

public abstract class BaseChannel extends TimestampedItem {
    public ChannelHost owner;
    public MediaType2 state;
}
