/*
 * Enumerates hash algorithms with fixed integer codes 1 to 3; byValue maps each code back to its
 * constant and is filled once when the enum initializes.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum HashAlgorithm {
    Md5(1),
    Sha1(2),
    Sha256(3);

    private final int value;
    public static final Map<Integer, HashAlgorithm> byValue = new HashMap<>();

    static {
        for (HashAlgorithm hashAlgorithm : EnumSet.allOf(HashAlgorithm.class))
            byValue.put(hashAlgorithm.value, hashAlgorithm);
    }

    HashAlgorithm(int value) {
        this.value = value;
    }
}
