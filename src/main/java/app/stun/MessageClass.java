/*
 * Enumerates the four STUN message classes with integer codes, and fills valueMap once when the
 * class loads so a code maps back to its constant.
 */
package app.stun;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MessageClass {
	Request(0x01),
	Indication(0x02),
	SuccessResponse(0x03),
	ErrorResponse(0x04);

	MessageClass(int value) {
		this.value = value;
	}

	public static final Map<Integer, MessageClass> valueMap;
	private final int value;

	static {
		valueMap = new HashMap<>();
		for (MessageClass type : EnumSet.allOf(MessageClass.class)) {
			valueMap.put(type.value, type);
		}
	}

}
