/*
 * Pairs raw data bytes with a PayloadHeader; both start null.
 */
package app.transport;

public class Payload {
    public byte[] data;
    public PayloadHeader header;
}
