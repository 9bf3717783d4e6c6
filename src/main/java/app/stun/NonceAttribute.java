/*
 * Carries a nonce string as attribute type 0x0015. Its declared length and written bytes both come
 * from UTF-8 encoding, so they agree for non-ASCII text.
 */
package app.stun;

import app.transport.IdGenerator2;
import app.transport.Frame;
import app.transport.Strings;

public class NonceAttribute extends StunAttribute {

	public String nonce;

	public NonceAttribute() {
	}

	@Override
	public int attributeType() {
		return 0x0015;
	}

	@Override
	public int valueLength() {
		return IdGenerator2.utf8Length(nonce);
	}

	@Override
	public void writeValue(Frame buffer, int offset) {
		byte[] bytes = IdGenerator2.encodeUtf8(nonce);
		buffer.writeBytesRange(bytes, 0, bytes.length, offset);
	}

	public void setNonce(String value) {
		// The check counts Java chars, not encoded bytes: 127 passes and 128 throws.
		// StunMessage.decodeAt calls this setter, so an overlong nonce fails decoding.
		if (((value.length()) > 127))
			throw new RuntimeException(
					new Exception("value must have fewer than 128 characters."));

		this.nonce = value;
	}

	@Override
	public String toString() {
		return Strings.format("NONCE {0}", nonce);
	}

	public NonceAttribute(String value) {
		setNonce(value);
	}

}
