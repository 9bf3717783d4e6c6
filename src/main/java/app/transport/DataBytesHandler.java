package app.transport;

public class DataBytesHandler implements ActionCallback {
    public final DataChannelCore channel;

    public DataBytesHandler(DataChannelCore channel) {
        this.channel = channel;
    }

    /**
     * Hands the payload to the channel's raiseDataBytes. A non-Frame argument throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object bytes) {
        Frame payload = (Frame) bytes;
        channel.raiseDataBytes(payload);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.DataChannelBase<fm.lanvozo.DataChannel>.raiseDataBytes";
    }
}
