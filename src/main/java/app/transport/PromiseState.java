/*
 * Lists the promise states, each tagged with a fixed integer, and fills a lookup from integer to
 * state when the class loads.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum PromiseState {
  Pending(1),

  Resolved(2),

  Rejected(3);

  /**
   * Three entries, so byValue.get(3) yields Rejected.
   */
  public static final Map<Integer, PromiseState> byValue = new HashMap<Integer, PromiseState>();

  static {
    for (PromiseState promiseState : EnumSet.allOf(PromiseState.class)) {
        byValue.put(promiseState.value, promiseState);
    }
  }
  
  private final int value;

  private PromiseState (int value) {
    this.value = value;
  }
}
