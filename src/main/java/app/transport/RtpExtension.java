package app.transport;

/**
 * The raw header extension block of an RTP packet: its elements' bytes and the form its profile
 * names (0xBEDE is the one-byte form, 0x100 with 4 application bits the two-byte form).
 */
public class RtpExtension {
    public RtpStreamHeader formType;
    public int appBits;
    public byte[] data;

    public RtpExtension(int profile, byte[] data) {
        if (profile == 0xBEDE) {
            this.formType = RtpStreamHeader.OneByte;
        } else {
            this.formType = RtpStreamHeader.TwoByte;
            this.appBits = profile & 0x0F;
        }
        this.data = data;
    }
}
