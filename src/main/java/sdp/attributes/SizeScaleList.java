/*
 * Holds SizeScale entries copied from an array into a list and renders them separated by spaces.
 */
package sdp.attributes;

import app.transport.ArrayUtils;

import java.util.ArrayList;

public class SizeScaleList
{
        public SizeScaleList(SizeScale[] scales)
        {
                this.entries = new ArrayList<SizeScale>();
                ArrayUtils.addAllFromArray(this.entries, scales);
        }

        public ArrayList<SizeScale> entries;

        @Override
        public String toString()
        {
                StringBuilder builder = new StringBuilder();
                builder.append("");
                for (SizeScale entry : this.entries.toArray(new SizeScale[0]))
                {
                        builder.append(" ");
                        builder.append(entry.toString());
                }

                // Every entry is preceded by a space, so trim removes the leading one; an empty
                // list gives an empty string.
                return builder.toString().trim();
        }
}
