/*
 * Three support levels coded 1 to 3; the public byValue map turns a code back into its level and
 * is built when the class loads.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SupportLevel {
	Unknown(1), Unsupported(2), Supported(3);

	private final int value;
	public static final Map<Integer,SupportLevel> byValue = new HashMap<Integer,SupportLevel>(); static { for (SupportLevel e : EnumSet.allOf(SupportLevel.class)) { byValue.put(e.value, e); } }
	private SupportLevel(int value) { this.value = value; }
}
