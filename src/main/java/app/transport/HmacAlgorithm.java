package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A given HMAC algorithm.
 */
public enum HmacAlgorithm
{
    /**
     * Indicates the HMAC MD5 algorithm.
     */
    HmacMd5(1),

    /**
     * Indicates the HMAC SHA-1 algorithm.
     */
    HmacSha1(2),

    /**
     * Indicates the HMAC SHA-256 algorithm.
     */
    HmacSha256(3);

    private final int value;

    /**
     * Reverse lookup from numeric value to algorithm: 1 is MD5, 2 is SHA-1 and 3 is SHA-256.
     */
    public static final Map<Integer, HmacAlgorithm> byValue = new HashMap<Integer, HmacAlgorithm>();

    static
    {
        for (HmacAlgorithm type : EnumSet.allOf(HmacAlgorithm.class))
        {
            byValue.put(type.value, type);
        }
    }

    private HmacAlgorithm(int value)
    {
        this.value = value;
    }
}
