/*
 * Lists the connection roles, each tagged with a fixed integer, and builds a lookup from integer
 * to role when the class loads.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ConnectionRole {
  Auto(1),

  Client(2),

  Server(3);
  
  /**
   * Filled by the static block with three entries keyed 1 to 3.
   */
  public static final Map<Integer, ConnectionRole> byValue = new HashMap<Integer, ConnectionRole>();

  static {
    for (ConnectionRole connectionRole : EnumSet.allOf(ConnectionRole.class)) {
        byValue.put(connectionRole.value, connectionRole);
    }
  }
  
  private final int value;

  private ConnectionRole (int value) {
    this.value = value;
  }
}
