/*
 * Plain state container for a media stream of one format type, holding event callbacks, negotiated
 * formats and encodings, directions, negotiation states, codec configs and rate settings as public
 * fields with no behavior.
 */
package app.transport;

import fm.lanvozo.EncodingInfo;
import fm.lanvozo.MediaFormat;

public class MediaStreamState<TFormat extends MediaFormat<TFormat>> extends MediaStreamBase {
    public ChangeCallback callbackA;
    public ReadyCallback callbackB;
    public ErrorCallback callbackC;
    public SourceHolder sourceHolder;
    /**
     * The bound MediaFormat<TFormat> keeps every entry of formats the same concrete format type.
     */
    public TFormat[] formats;
    public EncodingInfo[] encodingInfos;
    public EncodingInfo[] remoteEncodingInfos;
    public boolean muted;
    public boolean rtcpEnabled;
    public String mediaId;
    /**
     * Direction and negotiation state are each kept separately for the default, local and remote
     * sides.
     */
    public StreamDirection defaultDirection;
    public StreamDirection localDirection;
    public StreamDirection remoteDirection;
    public String streamLabel;
    public NegotiationMode negotiationMode;
    public NegotiationState defaultState;
    public NegotiationState localState;
    public NegotiationState remoteState;
    public EncoderConfig encoderConfig;
    public DecoderConfig decoderConfig;
    public RepairMode repairMode;
    public String name;
    public StreamDirection direction;
    public NegotiationState negotiationState;
    public StreamDirection streamDirection;
    public int priority;
    public int clockRate;
    public int maxBitrate;
    public ToggleMode toggleMode;
    public RtpSettings rtpSettings;
}
