/*
 * Extends the general media line for RTP: the format list is a list of payload numbers. The class
 * converts between that list and its space-separated text, and tells whether a transport profile
 * is one of four secure RTP profiles.
 */
package sdp.rtp;

import app.transport.Booleans;
import app.transport.Strings;
import sdp.attributes.MediaLine;

/**
 * m-line defined for RTP.
 */
public class RtpMediaLine extends MediaLine {
    public static int[] parseIntArray(String format) {
        // Null or empty input gives an empty array. Otherwise the trimmed text is split on spaces
        // and each part is parsed, so "96 97 98" gives {96, 97, 98}. A part that is not an integer
        // makes Integer.parseInt throw.
        if ((format != null) && (format.length() > 0)) {
            char[] delimiters = new char[]{' '};
            String[] parts = Strings.split(format.trim(), delimiters);

            int[] ints = new int[parts.length];
            for (int i = 0; i < parts.length; i++)
                ints[i] = Integer.parseInt(parts[i]);
            return ints;
        }
        return new int[]{};
    }

    public RtpMediaLine(String media, int transportPort, String transportProfile, int[] formats) {
        // The superclass gets null information, which is then overwritten with the joined payload
        // numbers. For example, {0, 8} gives "0 8".
        super(media, transportPort, transportProfile, null);

        String[] entries = new String[formats.length];
        for (int i = 0; i < formats.length; i++)
            entries[i] = Integer.valueOf(formats[i]).toString();

        this.information = Strings.join(" ", entries);
    }

    public static boolean isSecureProfile(String protocol) {
        // Only these four exact profile strings count as secure, and any other value returns
        // false.
        return Booleans.areEqual(protocol, "UDP/TLS/RTP/SAVP") || Booleans.areEqual(protocol, "UDP/TLS/RTP/SAVPF") || Booleans.areEqual(protocol, "RTP/SAVP") || Booleans.areEqual(protocol, "RTP/SAVPF");
    }
}
