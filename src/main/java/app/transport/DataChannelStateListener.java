/*
 * Callback that casts its parameter to a ChannelStateChange and passes it, with the stored
 * channel, to DataChannel.processInnerChannelStateChange; getId names that target.
 */
package app.transport;

public class DataChannelStateListener implements ActionCallback
{
    public DataChannelStateListener(DataChannel channel)
    {
        this.channel = channel;
    }

    public void invoke(Object parameter)
    {
        ChannelStateChange e = (ChannelStateChange)parameter;
        DataChannel.processInnerChannelStateChange(channel, e);
    }

    public final DataChannel channel;

    public String getId()
    {
        return "fm.lanvozo.DataChannel.processInnerChannelStateChange";
    }
}
