/*
 * Lists three ordering results, each tagged with a fixed integer, with a lookup from integer to
 * result filled when the class loads.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Ordering {
  Equal(1),

  Negative(2),

  Positive(3);

  /**
   * Keys run 1 to 3; a missing key gives null.
   */
  public static final Map<Integer, Ordering> byValue = new HashMap<Integer, Ordering>();

  static {
    for (Ordering ordering : EnumSet.allOf(Ordering.class)) {
        byValue.put(ordering.value, ordering);
    }
  }
  
  private final int value;

  private Ordering (int value) {
    this.value = value;
  }
}
