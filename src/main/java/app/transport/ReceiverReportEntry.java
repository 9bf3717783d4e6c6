/*
 * Wraps a Frame holding one receiver-report entry and rejects a null buffer or one shorter than 12
 * bytes. Both cases throw a RuntimeException wrapping the message.
 */
package app.transport;

public class ReceiverReportEntry extends RtcpEntry {

    public Frame buffer;

    public ReceiverReportEntry(Frame buffer) {
        if (buffer == null) {
            throw new RuntimeException(new Exception(
                    "Data buffer for LRR entry cannot be null."
            ));
        } else if (buffer.length < 12) {
            throw new RuntimeException(new Exception(
                    Strings.concat(
                            "Data buffer for LRR entry must be at least ",
                            Integer.valueOf(12).toString(),
                            " bytes."
                    )
            ));
        }
        this.buffer = buffer;
    }

    /**
     * Unsigned 32-bit value at offset 0, returned as a long so it fits.
     */
    public long getSsrc() {
        return this.buffer.readUInt32(0);
    }

}
