/*
 * Six gathering states with integer codes 1 to 6. The static block fills valueMap so that a code
 * maps back to its constant, and an unknown code yields null.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GatheringState {
	New (1),
	Gathering (2),
	Complete (3),
	Closing (4),
	Closed (5),
	Failed (6);
	private final int value;
	public static final Map<Integer, GatheringState> valueMap = new HashMap<Integer, GatheringState>();
	// init
	static {
		for (GatheringState type : EnumSet.allOf(GatheringState.class)) {
			valueMap.put(type.value, type);
		}
	}
	
	// constructor(s)
	private GatheringState(int value) {
		this.value = value;
	}
}
