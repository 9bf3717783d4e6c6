/*
 * Lists the negotiation modes, each tagged with a fixed integer, and builds a lookup from integer
 * to mode when the class loads.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum NegotiationMode4 {
  Required(1),

  Disabled(2),

  Negotiated(3);

  /**
   * For example, byValue.get(2) yields Disabled; an integer outside 1 to 3 yields null.
   */
  public static final Map<Integer, NegotiationMode4> byValue = new HashMap<Integer, NegotiationMode4>();

  static {
    for (NegotiationMode4 negotiationMode : EnumSet.allOf(NegotiationMode4.class)) {
        byValue.put(negotiationMode.value, negotiationMode);
    }
  }
  
  private final int value;

  private NegotiationMode4 (int value) {
    this.value = value;
  }
}
