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
 * Represents a downstream connection from a SFU to a client.
 */

public class SfuDownstreamConnection extends LongPollTransport {
    /**
     * Initializes a new instance of the SfuDownstreamConnection class.
     *
     * @param context               The user or application defined context.
     * @param localClientId         The local client id.
     * @param remoteConnectionId    The remote connection id.
     * @param remoteClientId        The remote client id.
     * @param channelId             The channel id.
     * @param remoteUserId          The remote user id.
     * @param onSendMessageAsync    The event handler to call to send signalling messages.
     * @param remoteConnectionInfo  The remote connection info.
     * @param localAudioStream      The local audio stream.
     * @param localVideoStream      The local video stream.
     * @param localApplicationStream The local application stream.
     */
    public SfuDownstreamConnection(Object context, String localClientId, String remoteConnectionId, String remoteClientId, String channelId, String remoteUserId, Callback2<ParsedMessage, Future<ParsedMessage>> onSendMessageAsync, ConnectionInfo remoteConnectionInfo, AudioStream localAudioStream, VideoStream localVideoStream, ApplicationStream localApplicationStream) {
        // Always passes a null stream id to the base class. The other constructor sets streamId
        // afterwards instead.
        super(context, localClientId, remoteConnectionId, remoteClientId, channelId, remoteUserId, onSendMessageAsync, localAudioStream, localVideoStream, localApplicationStream, null);

        // Only when remote info is given does the connection get an id and a connectionInfo. The
        // audio and video streams then receive the matching remote info; the application stream
        // receives none.
        if (remoteConnectionInfo != null) {
            connectionInfo = remoteConnectionInfo;
            connectionId = remoteConnectionInfo.getId();
            if (localAudioStream != null) {
                localAudioStream.remoteInfo = remoteConnectionInfo.getAudioInfo();
            }
            if (localVideoStream != null) {
                localVideoStream.remoteInfo = remoteConnectionInfo.getVideoInfo();
            }
        }

        // Directions are adjusted last, after any remote info has been attached.
        adjustDirections(localAudioStream, localVideoStream, localApplicationStream);
    }

    public ConnectionInfo connectionInfo;

    /**
     * Initializes a new instance of the SfuDownstreamConnection class.
     *
     * @param context               The user or application defined context.
     * @param localClientId         The local client id.
     * @param remoteConnectionId    The remote connection id.
     * @param remoteClientId        The remote client id.
     * @param channelId             The channel id.
     * @param remoteUserId          The remote user id.
     * @param onSendMessageAsync    The event handler to call to send signalling messages.
     * @param localStreamId         The local stream id.
     * @param localAudioStream      The local audio stream.
     * @param localVideoStream      The local video stream.
     * @param localApplicationStream The local application stream.
     */
    public SfuDownstreamConnection(Object context, String localClientId, String remoteConnectionId, String remoteClientId, String channelId, String remoteUserId, Callback2<ParsedMessage, Future<ParsedMessage>> onSendMessageAsync, String localStreamId, AudioStream localAudioStream, VideoStream localVideoStream, ApplicationStream localApplicationStream) {
        super(context, localClientId, remoteConnectionId, remoteClientId, channelId, remoteUserId, onSendMessageAsync, localAudioStream, localVideoStream, localApplicationStream, null);

        // Set after the base constructor. createOfferMessage uses it only when connectionInfo is
        // null, which is always the case for this constructor.
        streamId = localStreamId;

        adjustDirections(localAudioStream, localVideoStream, localApplicationStream);
    }

    public final void adjustDirections(AudioStream localAudioStream, VideoStream localVideoStream, ApplicationStream localApplicationStream) {
        // Cleared on every call, including the one made from each constructor.
        mediaStreamId = null;

        if (localAudioStream != null) {
            // A downstream connection only receives: SendReceive becomes ReceiveOnly and SendOnly
            // becomes Inactive. ReceiveOnly and Inactive are left unchanged. The application
            // stream is never touched.
            if (Booleans.areEqual(localAudioStream.direction, StreamDirection.SendReceive)) {
                localAudioStream.setDirection(StreamDirection.ReceiveOnly);
            } else if (Booleans.areEqual(localAudioStream.direction, StreamDirection.SendOnly)) {
                localAudioStream.setDirection(StreamDirection.Inactive);
            }
        }

        if (localVideoStream != null) {
            if (Booleans.areEqual(localVideoStream.direction, StreamDirection.SendReceive)) {
                localVideoStream.setDirection(StreamDirection.ReceiveOnly);
            } else if (Booleans.areEqual(localVideoStream.direction, StreamDirection.SendOnly)) {
                localVideoStream.setDirection(StreamDirection.Inactive);
            }
        }
    }

    @Override
    public boolean isValidDirection(String direction) {
        // Accepts only directions that do not send, which matches the adjustment made in
        // adjustDirections.
        return ChannelUtils.isNotSendingDirection(direction);
    }

    @Override
    public ParsedMessage createOfferMessage(Response2 response) {
        // connectionInfo takes precedence over streamId. With neither set, no offer is built and
        // null is returned.
        if (connectionInfo != null) {
            String localClientId = this.localClientId;
            // The remote connection id is the one the connection was made for (the remote
            // upstream's id).
            String remoteConnectionId = this.remoteConnectionId;
            ConnectionInfo ci = connectionInfo;
            String localAudioTrackId = ci.audioTrackId;
            String localVideoTrackId = ci.videoTrackId;
            String localVideoSsrc = ci.videoSsrc;
            String connectionInfoId = ci.getId();

            ParsedMessage result = new ParsedMessage("offer");
            // Each field reports its old and new value through notifyChange before being
            // overwritten. Swapping the paired lines would report the new value as the old one.
            result.notifyChange(result.type, "sfu");
            result.type = "sfu";
            result.notifyChange(result.clientId, localClientId);
            result.clientId = localClientId;
            result.notifyChange(result.remoteConnectionId, remoteConnectionId);
            result.remoteConnectionId = remoteConnectionId;
            result.notifyChange(result.audioTrackId, localAudioTrackId);
            result.audioTrackId = localAudioTrackId;
            result.notifyChange(result.videoTrackId, localVideoTrackId);
            result.videoTrackId = localVideoTrackId;
            result.notifyChange(result.videoSsrc, localVideoSsrc);
            result.videoSsrc = localVideoSsrc;
            result.notifyChange(result.connectionId, connectionInfoId);
            result.connectionId = connectionInfoId;

            return result;
        } else if (streamId != null) {
            // This branch carries only the stream id; no track ids or SSRC are included.
            String localClientId = this.localClientId;
            String remoteConnectionId = this.remoteConnectionId;
            String localStreamId = streamId;

            ParsedMessage result = new ParsedMessage("offer");
            result.notifyChange(result.type, "sfu");
            result.type = "sfu";
            result.notifyChange(result.clientId, localClientId);
            result.clientId = localClientId;
            result.notifyChange(result.remoteConnectionId, remoteConnectionId);
            result.remoteConnectionId = remoteConnectionId;
            result.notifyChange(result.streamId, localStreamId);
            result.streamId = localStreamId;

            return result;
        } else {
            return null;
        }
    }
}
