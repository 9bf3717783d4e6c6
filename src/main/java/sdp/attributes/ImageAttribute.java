/*
 * Pairs a PixelSize with a list of ImageSet entries and renders them as lines, the size first and
 * then each set, every line ending in CRLF.
 */
package sdp.attributes;

import app.transport.Strings;

import java.util.ArrayList;

public class ImageAttribute
{
        public ImageAttribute(PixelSize size)
        {
                this.size = size;
        }

        public ArrayList<ImageSet> imageSets = new ArrayList<ImageSet>();

        public PixelSize size;

        @Override
        public String toString()
        {
                StringBuilder builder = new StringBuilder();

                // size must be set before toString, or the call throws.
                builder.append(Strings.concat(this.size.toString(), "\r\n"));

                for (ImageSet set : this.imageSets.toArray(new ImageSet[0]))
                        builder.append(Strings.concat(set.toString(), "\r\n"));

                return builder.toString();
        }
}
