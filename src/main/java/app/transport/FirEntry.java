/*
 * RTCP entry backed by a Frame of at least 8 bytes. getValue reads readUInt32 at offset 0, and the
 * int constructor allocates 8 bytes and sets byte 4.
 */
package app.transport;

public class FirEntry extends RtcpEntry {
	// class members
	public Frame buffer;
	public long getValue() {
		long localSeqNum = buffer.readUInt32(0);
		return localSeqNum;
	}
	
	public FirEntry(Frame data) {
		if (data == null) {
			throw new RuntimeException(new Exception("Data buffer for FIR entry cannot be null."));
		} else if (data.length < 0x8) {
			throw new RuntimeException(new Exception(Strings.concat("Data buffer for FIR entry must be at least ", Integer.valueOf(0x8).toString(), " bytes.")));
		}
		
		this.buffer = data;
	}
	
	public FirEntry(int randInt) {
		this(Frame.allocate(0x8));
		// write randInt % 256 at offset 4
		this.buffer.writeByteAt(randInt % 0x100, 0x4);
	}
}
