package app.dtmf;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a DTMF mode.
 */
public enum DtmfMode
{

    /**
     * Defines the dtmf mode that augments existing audio with dtmf tones.
     */
    Augment(1),

    /**
     * Defines the dtmf mode that replaces existing audio with dtmf tones.
     */
    Replace(2);

    /**
     * Maps each numeric value to its constant and is filled once by the static block below.
     */
    public static final Map<Integer, DtmfMode> byValue = new HashMap<Integer, DtmfMode>();
    
    static
    {
        for (DtmfMode e : EnumSet.allOf(DtmfMode.class)) {
            // Values must stay unique, or a later constant would replace an earlier one here.
            byValue.put(e.value, e);
        }
    }
    
    private DtmfMode(int value)
    {
        this.value = value;
    }

    private final int value;
}
