/*
 * Width and height in pixels held as doubles that default to zero, rendered as width, a space,
 * then height.
 */
package sdp.attributes;

public class PixelSize
{
        public PixelSize()
        {
                this.width = 0;
                this.height = 0;
        }

        public double width;
        public double height;

        @Override
        public String toString()
        {
                StringBuilder builder = new StringBuilder();

                builder.append("");

                // Zero prints as "0" rather than "0.0", while other values use Double's form, e.g.
                // width 640 and height 0 give "640.0 0".
                if (this.width != 0)
                        builder.append(Double.valueOf(this.width).toString());
                else
                        builder.append("0");

                builder.append(" ");

                if (this.height != 0)
                        builder.append(Double.valueOf(this.height).toString());
                else
                        builder.append("0");

                return builder.toString();
        }
}
