package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Message types for the WebRTC data channel.
/// </summary>
public enum WebRtcMessageType
{
    /**
     * Use for DCEP (Data Channel Establishment Protocol) messages.
     */
    WebRtcDcep(50),

    /**
     * Use for UTF-8 messages with content.
     */
    WebRtcString(51),

    /**
     * Use for binary messages with content.
     */
    WebRtcBinary(53),

    /**
     * Use for UTF-8 messages without content.
     */
    WebRtcEmptyString(56),

    /**
     * Use for binary messages without content.
     */
    WebRtcEmptyBinary(57);

    /**
     * These numbers are the ones stored in byValue, so changing one changes which constant a
     * lookup returns.
     */
    private final int value;

    /**
     * The values are not contiguous, so 52, 54 and 55 have no constant, and lookups for them give
     * null.
     */
    public static final Map<Integer, WebRtcMessageType> byValue = new HashMap<Integer, WebRtcMessageType>();
    static
    {
        for (WebRtcMessageType mode : EnumSet.allOf(WebRtcMessageType.class))
        {
            byValue.put(mode.value, mode);
        }
    }

    private WebRtcMessageType(int value)
    {
        this.value = value;
    }
}
