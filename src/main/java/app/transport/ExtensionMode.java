/*
 * Two extension modes, each tied to an integer value, with a static map for finding a mode by that
 * value.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ExtensionMode {
	Negotiated(2),
	Disabled(3);

	/**
	 * Filled once by the static block; get() on an unknown value returns null.
	 */
	public final static Map<Integer, ExtensionMode> lookup = new HashMap<Integer, ExtensionMode>();

	static {
		for (ExtensionMode e : EnumSet.allOf(ExtensionMode.class))
			lookup.put(e.value, e);
	}

	private final int value;

	private ExtensionMode(int value) {
		this.value = value;
	}
}
