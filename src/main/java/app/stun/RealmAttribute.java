/*
 * Carries a realm string as attribute type 0x0014. Its declared length and written bytes both come
 * from UTF-8 encoding, so they agree for non-ASCII text.
 */
package app.stun;

import app.transport.IdGenerator2;
import app.transport.Frame;
import app.transport.Strings;

public class RealmAttribute extends StunAttribute {

	public String realm;

	public RealmAttribute() {
	}

	@Override
	public int attributeType() {
		return 0x0014;

	}

	@Override
	public int valueLength() {
		return IdGenerator2.utf8Length(realm);
	}

	@Override
	public void writeValue(Frame buffer, int offset) {
		byte[] bytes = IdGenerator2.encodeUtf8(realm);
		buffer.writeBytesRange(bytes, 0, bytes.length, offset);
	}

	public void setRealm(String value) {
		// The check counts Java chars, not UTF-8 bytes: 127 passes and 128 throws. The decoder
		// also goes through this setter, so the same limit applies there.
		if (((value.length()) > 127))
			throw new RuntimeException(
					new Exception("value must have fewer than 128 characters."));

		this.realm = value;
	}

	@Override
	public String toString() {
		return Strings.format("REALM {0}", realm);
	}

	public RealmAttribute(String value) {
		setRealm(value);
	}

}
