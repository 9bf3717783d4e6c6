/*
 * Fixed-size byte buffer that is filled front to back. writeHeader copies a header to the start,
 * sets the packet type in byte 1 and appends a one-byte length; write then appends payload.
 * position always marks the next free byte.
 */
package app.transport;

public class PacketBuffer2 {
	public byte[] data;
	public int capacity;
	public int position;
	
	public PacketBuffer2(int capacity){
		this.data = new byte[capacity];
		this.capacity = capacity;
		this.position = 0;
	}
	
	public void write(byte[] buffer, int offset, int length){
		if(this.position + length > this.capacity){
			Exception ex = new Exception("Payload length exceeds allowed length.");
			throw new RuntimeException(ex);
		}
		else{
			System.arraycopy(buffer, offset, this.data, this.position, length);
			this.position += length;
		}
	}
	
	public void writeHeader(byte[] header, int headerLength, int packetType, int byteArrayLength){
		if(headerLength + 1 > this.capacity){
			String msg = "Header length exceeds available length.";
			Exception ex = new Exception(msg);
			throw new RuntimeException(ex);
		}
		else{
			System.arraycopy(header, 0, this.data, 0, headerLength);
			
			// keep the high bit of the second byte and add the packet type
			this.data[1] = (byte)(this.data[1] & 0x80);
			this.data[1] = (byte)(this.data[1] + packetType);

			// The length is stored in one byte, so 300 is written as 44.
			this.data[headerLength] = (byte) byteArrayLength;
			this.position = headerLength + 1;
		}
	}	
}
