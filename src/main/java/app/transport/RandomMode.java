/*
 * Lists the two random modes, each tagged with a fixed integer, and fills a lookup from integer to
 * mode when the class loads.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum RandomMode {
  Random(1),

  Bursty(2);
  
  /**
   * Holds two entries keyed 1 and 2.
   */
  public static final Map<Integer, RandomMode> byValue = new HashMap<Integer, RandomMode>();

  static {
    for (RandomMode randomMode : EnumSet.allOf(RandomMode.class)) {
        byValue.put(randomMode.value, randomMode);
    }
  }
  
  private final int value;

  private RandomMode (int value) {
    this.value = value;
  }
}
