package fm.lanvozo;

import app.transport.AudioStream;
import app.transport.ApplicationStream;
import app.transport.Booleans;
import app.transport.Callback2;
import app.transport.ChannelUtils;
import app.transport.LongPollTransport;
import app.transport.ParsedMessage;
import app.transport.Response2;
import app.transport.StreamDirection;
import app.transport.VideoStream;

/**
 * Represents an upstream connection from a client to a SFU.
 */

public class SfuUpstreamConnection extends LongPollTransport {
    /**
     * Initializes a new instance of the SfuUpstreamConnection class.
     *
     * @param context               The user or application defined context.
     * @param localClientId         The local client id.
     * @param remoteConnectionId    The remote connection id.
     * @param remoteClientId        The remote client id.
     * @param channelId             The channel id.
     * @param remoteUserId          The remote user id.
     * @param onSendMessageAsync    The event handler to call to send signalling messages.
     * @param remoteAudioStream     The remote audio stream.
     * @param remoteVideoStream     The remote video stream.
     * @param remoteApplicationStream The remote application stream.
     * @param remoteStreamId        The remote stream id.
     */
    public SfuUpstreamConnection(Object context, String localClientId, String remoteConnectionId, String remoteClientId, String channelId, String remoteUserId, Callback2<ParsedMessage, Future<ParsedMessage>> onSendMessageAsync, AudioStream remoteAudioStream, VideoStream remoteVideoStream, ApplicationStream remoteApplicationStream, String remoteStreamId) {
        // Unlike the downstream connection, the stream id goes straight to the base class.
        super(context, localClientId, remoteConnectionId, remoteClientId, channelId, remoteUserId, onSendMessageAsync, remoteAudioStream, remoteVideoStream, remoteApplicationStream, remoteStreamId);

        // An upstream connection only sends: SendReceive becomes SendOnly and ReceiveOnly becomes
        // Inactive. SendOnly and Inactive are left unchanged, and the application stream is not
        // touched.
        if (remoteAudioStream != null) {
            if (Booleans.areEqual(remoteAudioStream.direction, StreamDirection.SendReceive)) {
                remoteAudioStream.setDirection(StreamDirection.SendOnly);
            } else if (Booleans.areEqual(remoteAudioStream.direction, StreamDirection.ReceiveOnly)) {
                remoteAudioStream.setDirection(StreamDirection.Inactive);
            }
        }

        if (remoteVideoStream != null) {
            if (Booleans.areEqual(remoteVideoStream.direction, StreamDirection.SendReceive)) {
                remoteVideoStream.setDirection(StreamDirection.SendOnly);
            } else if (Booleans.areEqual(remoteVideoStream.direction, StreamDirection.ReceiveOnly)) {
                remoteVideoStream.setDirection(StreamDirection.Inactive);
            }
        }
    }

    @Override
    public boolean isValidDirection(String direction) {
        // Accepts only directions that do not receive, which matches the adjustment made in the
        // constructor.
        return ChannelUtils.isNotReceivingDirection(direction);
    }

    @Override
    public ParsedMessage createOfferMessage(Response2 response) {
        // An offer is always built here, carrying only the type, the client id and the remote
        // connection id.
        String localClientId = this.localClientId;
        String remoteConnectionId = this.remoteConnectionId;

        ParsedMessage result = new ParsedMessage("offer");
        // Each notifyChange sees the old field value, so it must stay before the assignment that
        // follows it.
        result.notifyChange(result.type, "sfu");
        result.type = "sfu";
        result.notifyChange(result.clientId, localClientId);
        result.clientId = localClientId;
        result.notifyChange(result.remoteConnectionId, remoteConnectionId);
        result.remoteConnectionId = remoteConnectionId;

        return result;
    }
}
