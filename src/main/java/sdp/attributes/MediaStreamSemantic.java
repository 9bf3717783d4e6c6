/*
 * Lists media stream semantics, each with a number; byValue is filled once at class load and maps
 * a number such as 1 back to its constant.
 */
package sdp.attributes;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MediaStreamSemantic {
	Wms(1);

	public static final Map<Integer, MediaStreamSemantic> byValue = new HashMap<Integer, MediaStreamSemantic>();

	static {
		for (MediaStreamSemantic enumValue : EnumSet.allOf(MediaStreamSemantic.class))
			byValue.put(enumValue.value, enumValue);
	}

	private final int value;

	MediaStreamSemantic(int value) {
		this.value = value;
	}
}
