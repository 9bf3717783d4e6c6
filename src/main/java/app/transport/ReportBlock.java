package app.transport;

/**
 * One report block of a sender or receiver report (RFC 3550, 6.4.1): 24 bytes.
 */
public class ReportBlock {
    public Frame frame;

    public ReportBlock(Frame frame) {
        this.frame = frame;
    }
}
