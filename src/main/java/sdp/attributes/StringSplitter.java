/*
 * Splits text into fields, trims each one and drops the empty ones, so only non-empty trimmed
 * tokens are returned.
 */
package sdp.attributes;

import app.transport.Strings;
import app.transport.ArrayUtils;

import java.util.ArrayList;

public abstract class StringSplitter
{
    public static String[] splitTrimmed(String text)
    {
        ArrayList<String> split = ArrayUtils.arrayToList(Strings.split(text, new char[] { }));

        for (int c = 0; c < split.size(); c++)
        {
            split.set(c, split.get(c).trim());
            if (Strings.isNullOrEmpty(split.get(c)))
            {
                split.remove(c);
                // Stepping the index back after a removal re-checks the element that shifted into
                // this slot, so runs of empty fields are all dropped.
                c--;
            }
        }

        return split.toArray(new String[0]);
    }
}
