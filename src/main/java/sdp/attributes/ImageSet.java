/*
 * Holds two required dimensions plus optional extra values and renders their integer values
 * separated by spaces, first and second before the extras, e.g. 1 and 2 with extra 3 give "1 2 3".
 */
package sdp.attributes;

import app.transport.Dimension;

import java.util.ArrayList;

public class ImageSet
{
        public ImageSet(Dimension first, Dimension second)
        {
                this.first = first;
                this.second = second;
        }

        /**
         * Extra dimensions go after first and second; the list starts empty, so the output can be
         * just two numbers.
         */
        public ArrayList<Dimension> values = new ArrayList<Dimension>();
        public Dimension first;
        public Dimension second;

        @Override
        public String toString()
        {
                StringBuilder builder = new StringBuilder();

                builder.append("");
                builder.append(new Integer(first.getValue()).toString());
                builder.append(" ");
                builder.append(new Integer(second.getValue()).toString());

                for (Dimension item : this.values.toArray(new Dimension[0]))
                {
                        builder.append(" ");
                        builder.append(new Integer(item.getValue()).toString());
                }

                return builder.toString();
        }

}
