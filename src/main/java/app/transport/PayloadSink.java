/*
 * Payload with an id and a size that writes itself into a Frame at an offset.
 */
package app.transport;

public interface PayloadSink {
	byte[] getId();
	int getSize();
	void writeTo(Frame buffer, int offset);
}
