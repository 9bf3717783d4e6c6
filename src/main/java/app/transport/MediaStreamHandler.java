package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Raises a stream's bandwidth adaptation policy change to its policy handlers (a copy of the
 * list, so they may change it), each given the stream.
 */
public class MediaStreamHandler implements IAction1 {
    public final RtpMediaStream stream;

    public MediaStreamHandler(RtpMediaStream stream) {
        this.stream = stream;
    }

    @Override
    public void invoke(Object argument) {
        for (IAction1 handler : new ArrayList<IAction1>(stream.bandwidthPolicyHandlers)) {
            handler.invoke(argument);
        }
    }
}
