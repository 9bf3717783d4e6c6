package app.transport;

/**
 * SCTP error cause 5, Unresolvable Address: the address parameter that could not be resolved.
 */
public class UnresolvableAddress extends NackEntry {
    public SctpParameter address;

    public UnresolvableAddress(SctpParameter address) {
        this.causeCode = 5;
        this.address = address;
    }

    @Override
    public byte[] toBytes() {
        byte[] parameter = address.encode();
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));
        bb.append(ByteCodec.toUint16(4 + parameter.length, false));
        bb.append(parameter);
        return bb.toByteArray();
    }
}
