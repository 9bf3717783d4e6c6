/*
 * Media line whose transport is fixed to udp; it passes name, port and encodings through
 * unchanged.
 */
package sdp.attributes;

public class UdpMediaLine extends MediaLine
{
        public UdpMediaLine(String mediaName, int port, String encodings)
        {
                super(mediaName, port, "udp", encodings);
        }
}
