/*
 * Header extension kinds with codes 1 to 4, plus 16 for Unknown. valueMap, filled in the static
 * block, maps a code back to its constant, so valueMap.get(5) is null.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum HeaderExtensionType {
	AbsSendTime (1),
	SdesRtpStreamId (2),
	SdesRepairedRtpStreamId (3),
	SdesMid (4),
	Unknown (16);
	private final int value;
	public static final Map<Integer, HeaderExtensionType> valueMap = new HashMap<Integer, HeaderExtensionType>();
	// init
	static {
		for (HeaderExtensionType type : EnumSet.allOf(HeaderExtensionType.class)) {
			valueMap.put(type.value, type);
		}
	}
	
	// constructor(s)
	private HeaderExtensionType(int value) {
		this.value = value;
	}
}
