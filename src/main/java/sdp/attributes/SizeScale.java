/*
 * Pairs a scale factor with a Dimension. parse builds one from two fields split out of a line, and
 * toString writes the scale in Double form, a space, then the dimension's integer value.
 */
package sdp.attributes;

import app.transport.Dimension;
import app.transport.Strings;

public class SizeScale
{
        public SizeScale(double scale, Dimension dimension)
        {
                this.scale = scale;
                this.dimension = dimension;
        }

        public double scale;

        public Dimension dimension;

        public static SizeScale parse(String line)
        {
                // Needs at least two fields, a double then a base-10 integer, or parsing throws.
                // The integer becomes the third Dimension argument, and the first two are 0.
                String[] params = Strings.split(line, new char[] { });
                return new SizeScale(
                                Double.parseDouble(params[0]),
                                new Dimension(0, 0, Integer.parseInt(params[1], 10))
                                );
        }

        @Override
        public String toString()
        {
                // e.g. scale 1 with dimension value 5 gives "1.0 5".
                return Double.valueOf(this.scale).toString() + " " + new Integer(this.dimension.getValue()).toString();
        }
}
