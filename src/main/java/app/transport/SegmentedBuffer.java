/*
 * Lays out ReceiverReportEntry segments in one Frame after a 12-byte header, or reads that layout
 * back from an existing Frame.
 */
package app.transport;

public class SegmentedBuffer extends ArrayBase {
    public SegmentedBuffer(ReceiverReportEntry[] segments) {
        super(10, Frame.allocate((12 * segments.length) + 12));
        this.segments = new ReceiverReportEntry[segments.length];
        // Entries are placed after the header, with pos advancing by each source buffer's length.
        int pos = 12;
        for (int i = 0; i < segments.length; i++) {
            int len = segments[i].buffer.length;
            getSegments()[i] = new ReceiverReportEntry(frame().slice(pos, len));
            getSegments()[i].buffer.copyInto(segments[i].buffer, 0);
            pos += len;
        }
    }

    public SegmentedBuffer(Frame buffer) {
        super(10, buffer);
        // Each entry is 12 bytes after the header, and integer division drops a short tail: 40
        // bytes give 2 entries, and anything under 24 bytes gives none.
        int len = (frame().length - 12) / 12;
        this.segments = new ReceiverReportEntry[len];
        int pos = 12;
        for (int j = 0; j < len; j++) {
            getSegments()[j] = new ReceiverReportEntry(buffer.slice(pos, 12));
            pos += 12;
        }
    }

    public ReceiverReportEntry[] segments;

    public ReceiverReportEntry[] getSegments() {
        if (this.segments == null)
            return new ReceiverReportEntry[0];
        return this.segments;
    }
}
