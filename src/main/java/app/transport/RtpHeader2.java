package app.transport;

/**
 * RTP header values read lazily from a buffer.
 * 
 */
public class RtpHeader2 {

    /**
     * The -1 values and extensionFlagRead mark fields not yet read from the buffer. Each accessor
     * reads once and caches, so reuse for another buffer needs them reset.
     */
    public int payloadOffset = -1;

    public boolean marker = false;

    public boolean padding = false;

    /**
     * The source.
     */
    public Frame source;

    /**
     * The buffer holding the header.
     */
    public Frame buffer;

    public int sequenceNumber = -1;

    public boolean extensionFlag = false;

    public boolean extensionFlagRead = false;

    public int csrcCount = -1;

    public int timestamp = -1;

    public int extensionLength = -1;

    public Frame paddingBuffer = null;

    /**
     * Returns the length of the CSRCs in bytes.
     * 
     * @return The number of bytes the CSRCs take up.
     */
    public int csrcLength() {
        if (csrcCount == -1) {
            csrcCount = buffer.readBits4(0, 4);
        }
        // Each CSRC takes 4 bytes, so a count of 2 gives 8.
        return csrcCount * 4;
    }

    /**
     * Returns a value indicating whether the packet has an extension.
     * 
     * @return A value indicating whether the packet has an extension.
     */
    public boolean hasExtension() {
        if (!extensionFlagRead) {
            extensionFlag = buffer.readBit(0, 3);
            extensionFlagRead = true;
        }
        return extensionFlag;
    }

    /**
     * Returns the length of the extension.
     * 
     * @return The number of bytes the extension takes up.
     */
    public int extensionLengthValue() {
        if (extensionLength == -1) {
            // The length word sits 2 bytes into the extension header, after the 12 fixed bytes and
            // the CSRCs. It counts 32-bit words, so 3 means 12 bytes.
            extensionLength = (hasExtension()) ? buffer.readShort(12 + csrcLength() + 2) * 4 : 0;
        }
        return extensionLength;
    }

    /**
     * Returns the length of the header.
     * 
     * @return The header length in bytes.
     */
    public int headerLength() {
        // For example, 2 CSRCs and a 3-word extension give 12 + 8 + 4 + 12 = 36 bytes.
        return 12 + csrcLength() + (hasExtension() ? 4 + extensionLengthValue() : 0);
    }
}
