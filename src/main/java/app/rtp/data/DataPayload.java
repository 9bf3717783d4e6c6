/*
 * STUN attribute of type 19 whose value is the raw bytes of data, copied into the output frame at
 * the given offset.
 */
package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * STUN DATA attribute carrying application data.
 */
public class DataPayload extends StunAttribute {
	public Frame data;

	@Override
	public int attributeType() {
		return 19;
	}

	@Override
	public int valueLength() {
		return data.length;
	}

	@Override
	public void writeValue(Frame frame, int offset) {
		frame.copyInto(data, offset);
	}

	@Override
	public String toString() {
		return Strings.format("DATA ({0} bytes)", Integer.valueOf(this.data.length).toString());
	}

	/**
	 * The no-argument constructor leaves data null, and valueLength, writeValue and toString all
	 * read it, so data must be assigned first.
	 */
	public DataPayload() { }

	public DataPayload(Frame data) {
		this.data = data;
	}
}
