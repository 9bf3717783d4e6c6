/*
 * Copies a DefaultValue's identifying fields into a JSON-style HashMap, adding each key only when
 * its source field is set, so absent values are omitted rather than written as null; put
 * overwrites any key already present.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

final public class TrackInfoWriter implements IAction2
{
    public void invoke(Object o, Object o2)
    {
				DefaultValue defaultCodec = (DefaultValue)o;
				HashMap<String, Object> jsonObject = (HashMap<String, Object>)o2;

        // id is skipped only when null, while the string fields below are also skipped when empty.
        if (defaultCodec.id != null)
        {
            jsonObject.put("id", IdGenerator2.serializeString(defaultCodec.id));
        }
        if (!Strings.isNullOrEmpty(defaultCodec.tag))
        {
            jsonObject.put("tag", IdGenerator2.serializeString(defaultCodec.tag));
        }
        if (!Strings.isNullOrEmpty(defaultCodec.label))
        {
            jsonObject.put("label", IdGenerator2.serializeString(defaultCodec.label));
        }
        if (!Strings.isNullOrEmpty(defaultCodec.outputId))
        {
            jsonObject.put("outputId", IdGenerator2.serializeString(defaultCodec.outputId));
        }
        if (!Strings.isNullOrEmpty(defaultCodec.outputName))
        {
            jsonObject.put("outputName", IdGenerator2.serializeString(defaultCodec.outputName));
        }
        Check format = defaultCodec.inputFormat;
        if (format != null)
        {
            // inputFormat is stored as whatever Check.serialize returns, whereas the string fields
            // go through IdGenerator2.serializeString.
            jsonObject.put("inputFormat", Check.serialize(format));
        }
    }
}
