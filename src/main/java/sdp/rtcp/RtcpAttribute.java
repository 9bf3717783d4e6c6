/*
 * Models the RTCP port attribute, optionally followed by a connection address. The value is the
 * port alone when no address is set. Otherwise the port is followed by the network type, the
 * address type and the address.
 */
package sdp.rtcp;

import app.transport.NetworkUtils;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * RTP control protocol attribute.
 */
public class RtcpAttribute extends Attribute {
    public int port;
    public String netType;
    public String addrType;
    public String address;

    /**
     * This constructor leaves address null, so getValue returns only the port number.
     */
    public RtcpAttribute() {
        this.type = AttributeType.RtcpAttribute;
        this.mode = AttributeMode.Transport;
    }

    @Override
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.valueOf(this.port).toString());

        if (this.address != null) {
            sb.append(" ");
            sb.append(this.netType);

            sb.append(" ");
            sb.append(this.addrType);

            sb.append(" ");
            sb.append(this.address);
        }

        return sb.toString();
    }

    /**
     * Null addresses are rejected here, and the address type is worked out from the address
     * itself.
     */
    public RtcpAttribute(int port, String address) {
        this.type = AttributeType.RtcpAttribute;
        this.mode = AttributeMode.Transport;

        if (address == null)
            throw new RuntimeException(new Exception("connectionAddress cannot be null."));

        this.port = port;
        this.netType = "IN"; // Network type is always "IN".
        this.addrType = NetworkUtils.getAddressType(address);
        this.address = address;
    }
}
