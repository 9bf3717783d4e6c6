/*
 * Holds a payload type and a raw, semicolon-separated parameter string in IdenticalPerPT mode.
 * getParameterMap parses that string into a map, and putParameter rebuilds the string from that
 * map after changing one entry, so the parameters field is the only stored form shared by both
 * methods.
 */
package sdp.attributes;

import app.transport.Strings;

import java.util.ArrayList;
import java.util.HashMap;

public class FormatParametersAttribute extends Attribute
{
        /**
         * Leaves parameters null, so getValue renders e.g. "96 null" until a parameter is put.
         */
        public FormatParametersAttribute(int payloadType)
        {
                this();
                this.payloadType = payloadType;
                this.parameters = null;
        }

        public FormatParametersAttribute()
        {
                this.type = AttributeType.FormatParametersAttribute;
                this.mode = AttributeMode.IdenticalPerPT;
        }

        public int payloadType;

        public String parameters;

        @Override
        public String getValue()
        {
                return new Integer(this.payloadType).toString() + " " + this.parameters;
        }

        public HashMap<String, String> getParameterMap()
        {
                HashMap<String, String> map = new HashMap<String, String>();
                // A null string gives an empty map rather than an error.
                if (this.parameters != null)
                {
                        String[] pairs = Strings.split(this.parameters, new char[] { ';' });
                        for (String part : pairs)
                        {
                                String item = part.trim();
                                int equals = item.indexOf("=");
                                // An item without "=" is a bare key stored with a null value, e.g.
                                // "a=1; b" gives a mapped to 1 and b mapped to null.
                                if (equals == -1)
                                        map.put(item, null);
                                else
                                {
                                        // Splits at the first "=", so "k=a=b" gives key k and
                                        // value a=b.
                                        String item_key = item.substring(0, 0 + equals);
                                        String item_value = item.substring((equals + 1));

                                        map.put(item_key, item_value);
                                }
                        }
                }

                return map;
        }

        public void putParameter(String key, String value)
        {
                // Rebuilding from the map means duplicate keys in the old string collapse, and the
                // entry order follows HashMap iteration, not the original text.
                HashMap<String, String> map = this.getParameterMap();
                map.put(key, value);
                ArrayList<String> pairs = new ArrayList<String>();
                for (String equality : map.keySet())
                {
                        // A null value is written as a bare key, matching how the parser reads one
                        // back.
                        if (map.get(equality) == null)
                                pairs.add(equality);
                        else
                                pairs.add(Strings.join("=", new String[] { equality, map.get(equality) }));
                }

                this.parameters = Strings.join(";", pairs.toArray(new String[0]));
        }
}
