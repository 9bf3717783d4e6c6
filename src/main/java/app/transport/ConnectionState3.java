/*
 * Six connection states with integer codes 1 to 6. The static block fills valueMap so that a code
 * maps back to its constant, and an unknown code yields null.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ConnectionState3 {
	New (1),
	Opening (2),
	Connected (3),
	Closing (4),
	Closed (5),
	Failed (6);
	private final int value;
	public static final Map<Integer, ConnectionState3> valueMap = new HashMap<Integer, ConnectionState3>();
	// init
	static {
		for (ConnectionState3 type : EnumSet.allOf(ConnectionState3.class)) {
			valueMap.put(type.value, type);
		}
	}
	
	// constructor(s)
	private ConnectionState3(int value) {
		this.value = value;
	}
}
