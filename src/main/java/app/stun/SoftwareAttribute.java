/*
 * Carries software text as attribute type 0x8022, with length and bytes both taken from UTF-8. The
 * public field has no check here; StunMessage.decodeAt applies its 127-character limit itself.
 */
package app.stun;

import app.transport.Frame;
import app.transport.IdGenerator2;
import app.transport.Strings;

public class SoftwareAttribute extends StunAttribute {

	public String software;

	@Override
	public int attributeType() {
		return 0x8022;

	}

	@Override
	public int valueLength() {
		return IdGenerator2.utf8Length(software);
	}

	@Override
	public void writeValue(Frame buffer, int offset) {
		byte[] bytes = IdGenerator2.encodeUtf8(software);
		buffer.writeBytesRange(bytes, 0, bytes.length, offset);
	}

	@Override
	public String toString() {
		return Strings.format("SOFTWARE {0}", software);
	}

}
