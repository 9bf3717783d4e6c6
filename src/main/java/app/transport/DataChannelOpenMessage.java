/*
 * Builds a data channel open message and serializes it to bytes. The constructor fixes the message
 * type at 3, the priority at 256 and the reliability parameter at 0. toBytes writes the type byte,
 * a reliability byte derived from the channel type, the priority, the reliability parameter, the
 * label and protocol byte lengths, and finally the label and protocol bytes themselves.
 */
package app.transport;

import java.io.UnsupportedEncodingException;

/**
 * A reliable data channel open message.
 * 
 */
public class DataChannelOpenMessage extends DataChannelMessage {

    /**
     * Creates a new instance.
     * 
     * @param channelType
     *            The channel type.
     * @param label
     *            The label.
     * @param protocol
     *            The protocol.
     */
    public DataChannelOpenMessage(SctpChannelType channelType, String label, String protocol) {
        this.channelType = channelType;
        this.protocol = protocol;

        // toBytes casts this value to a byte and writes it first, so it must fit in one byte.
        messageType = 3;

        this.label = label;
        priority = 256;
        reliabilityParameter = 0;
    }

    /**
     * The channel type.
     */
    public SctpChannelType channelType;

    /**
     * The protocol.
     */
    public String protocol;

    /**
     * The label.
     */
    public String label;

    /**
     * The priority.
     */
    public int priority;

    /**
     * The reliability parameter.
     */
    public long reliabilityParameter;

    /**
     * Returns the binary representation of this instance (for serialization).
     * 
     * @return Binary data.
     */
    public byte[] toBytes() {
        ByteBuilder buffer = new ByteBuilder();
        buffer.append((byte) messageType);
        // the high bit marks an unordered channel
        byte reliabilityType;
        // The low bits choose fully reliable (0), retransmit-limited (1) or timed (2), and each
        // unordered variant adds 128, so ReliableUnordered becomes 128 and
        // PartialReliableTimedUnordered becomes 130.
        if (Booleans.isEqual(this.channelType, SctpChannelType.Reliable)) {
            reliabilityType = 0;
        } else if (Booleans.isEqual(this.channelType, SctpChannelType.ReliableUnordered)) {
            reliabilityType = (byte) 128;
        } else if (Booleans.isEqual(this.channelType, SctpChannelType.PartialReliableREXMIT)) {
            reliabilityType = 1;
        } else if (Booleans.isEqual(this.channelType, SctpChannelType.PartialReliableREXMITUnordered)) {
            reliabilityType = (byte) 129;
        } else if (Booleans.isEqual(this.channelType, SctpChannelType.PartialReliableTimed)) {
            reliabilityType = 2;
        } else if (Booleans.isEqual(this.channelType, SctpChannelType.PartialReliableTimedUnordered)) {
            reliabilityType = (byte) 130;
        } else {
            // Any channel type not matched above stops serialization here, so the buffer built so
            // far is never returned.
            throw new RuntimeException(new Exception("Reliable Data: unknown channel type."));
        }
        buffer.append(reliabilityType);
        buffer.appendBytes(ByteCodec.encodeInt(this.priority, false));
        buffer.appendBytes(ByteCodec.encodeLong(this.reliabilityParameter, false));
        byte[] labelData = null;
        if (this.label != null) {
            try {
                // The UTF-8 bytes are used, and the default-charset fallback runs only if UTF-8 is
                // reported unsupported.
                labelData = this.label.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                labelData = this.label.getBytes();
            }
        }
        byte[] protocolData = null;
        if (this.protocol != null) {
            try {
                protocolData = this.protocol.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                protocolData = this.protocol.getBytes();
            }
        }
        // Both lengths come before either string and count encoded bytes rather than characters,
        // so a label "é" is written with length 2.
        buffer.appendBytes(ByteCodec.encodeInt(labelData.length, false));
        buffer.appendBytes(ByteCodec.encodeInt(protocolData.length, false));
        buffer.appendBytes(labelData);
        buffer.appendBytes(protocolData);
        return buffer.toByteArray();
    }
}
