/*
 * Lists the group semantics with fixed integer codes 1 to 4. valueMap, filled once in the static
 * block, maps each code back to its constant.
 */
package sdp.attributes;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GroupSemantics
{
      LipSynchronization(1),
      FlowIdentification(2),
      Bundling(3),
      Unknown(4);

      public static final Map<Integer, GroupSemantics> valueMap = new HashMap<Integer, GroupSemantics>();
      static
      {
        for (GroupSemantics direction : EnumSet.allOf(GroupSemantics.class))
            valueMap.put(direction.value, direction);
      }

      private final int value;

      GroupSemantics(int value)
      {
        this.value = value;
      }
}
