/*
 * Four SDK languages, each with an integer code from 1 to 4; the static block fills valueMap so
 * that a stored code maps back to its constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SdkLanguage {
    CSharp(1),
    Java(2),
    ObjectiveC(3),
    TypeScript(4);

    public static final Map<Integer, SdkLanguage> valueMap = new HashMap<Integer, SdkLanguage>();
    private final int value;

    static {
        for (SdkLanguage e : EnumSet.allOf(SdkLanguage.class)) {
            valueMap.put(e.value, e);
        }
    }

    private SdkLanguage(int value) {
        this.value = value;
    }
}
