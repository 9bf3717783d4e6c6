/*
 * Holds string values by key for a Message2. A null value deletes the key, optional validation
 * rejects text that is not JSON, and each accepted set marks the message dirty.
 */
package app.transport;

import java.util.HashMap;

public class JsonStringMap extends Message2
{
    public HashMap<String, String> values = new HashMap<String, String>();

    public String getValue(String key)
    {
        if (values.containsKey(key))
        {
            return values.get(key);
        }

        return null;
    }

    public void setValue(String key, String value, boolean validate)
    {
        if (value == null)
        {
            if (values.containsKey(key))
            {
                AsciiDecoder.removeKey(values, key);
            }
        }
        else
        {
            if (validate)
            {
                if (!IdGenerator2.isValidJson(value))
                {
                    // A rejected value leaves the map and the dirty flag unchanged, because the
                    // throw comes before put.
                    throw new RuntimeException(new Exception("The value is not valid JSON."));
                }
            }

            values.put(key, value);
        }

        // The dirty flag is set even when nothing changed, for example when removing a key that is
        // absent.
        super.setIsDirty(true);
    }
}
