package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * The application (data channel) stream of a connection: it always sends and receives. The
 * connection gives it an SCTP transport and, over that, a reliable data transport; the reliable
 * transport runs over the tertiary channel's DTLS when useTertiary is set, otherwise over the
 * core transport's (both held by MediaStream2).
 */
public class ApplicationStream extends MediaStream2 {
    public SctpTransport sctpTransport;

    public ReliableDataTransport reliableTransport;

    public boolean useTertiary;

    /** The stream's data channels. */
    public final ArrayList<DataChannel> dataChannels = new ArrayList<DataChannel>();

    /** Listeners told of each new data channel; queue raises to them and exists only while they do. */
    public final ArrayList<IAction1> listeners = new ArrayList<IAction1>();

    public DataChannelQueue queue;

    public ApplicationStream() {
        super(MediaType2.Application, true, true);
    }

    public void setReliableTransport(ReliableDataTransport reliableTransport) {
        this.reliableTransport = reliableTransport;
    }

    public DataChannel[] getDataChannels() {
        return dataChannels.toArray(new DataChannel[0]);
    }

    public StreamState state = StreamState.New;

    public StreamState getState() {
        return state;
    }

    public void setState(StreamState state) {
        this.state = state;
    }
}
