/*
 * Holds a mapped transport address and port and writes them as attribute type 0x0001. valueLength
 * and writeValue each derive the address family from the address string, so both sizes stay in
 * step.
 */
package app.stun;

import app.transport.AddressFamily;
import app.transport.AsciiDecoder;
import app.transport.Booleans;
import app.transport.Frame;
import app.transport.Strings;

public class MappedAddressAttribute extends StunAttribute {

	public String address;
	public int port;

	@Override
	public int attributeType() {
		return 0x0001;

	}

	@Override
	public int valueLength() {
		AddressFamily family = AsciiDecoder.ipVersionOf(address);
		if (Booleans.equal(family, AddressFamily.IPv4))
			return 8;
		else
			return 20;
	}

	@Override
	public void writeValue(Frame buffer, int offset) {
		AddressFamily family = AsciiDecoder.ipVersionOf(address);
		// Layout: a zero byte at offset, the family at offset+1, the two-byte port at offset+2,
		// and the address from offset+4.
		buffer.writeByteAt(0, offset++);
		writeAddressFamily(buffer, offset, family);
		offset++;
		buffer.writeShort(port, offset);
		offset += 2;
		writeAddress(buffer, offset, family, address);
	}

	@Override
	public String toString() {
		return Strings.format("MAPPED-ADDRESS {0}:{1}", address, Integer.valueOf(port).toString());
	}

}
