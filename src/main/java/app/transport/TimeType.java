/*
 * Lists two time encodings, each with a numeric code, and fills a static map from code to constant
 * when the enum class is initialised.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum TimeType {
    Utc(1),
    Generalized(2);

    public static final Map<Integer, TimeType> byCode = new HashMap<>();
    
    static {
        for (TimeType t : EnumSet.allOf(TimeType.class)) {
            byCode.put(t.value, t);
        }
    }

    /**
     * The code is private and only the static initializer reads it, so lookups go through byCode.
     */
    private final int value;

    private TimeType(int value) {
        this.value = value;
    }
}
