package app.transport;

import java.util.HashMap;

public abstract class TaggedEntity extends Attributes
{
    /**
    The tag.
     */
    public String tag;

    /**
    The transport ID.
     */
    public String transportId;

    /**
    Called when an attribute is set.
    @param name The name.
    @param value The value.
     */
    @Override
    public void setProperty(String name, String value)
    {
        // The base class sees every attribute first. Only tag and transportId are also mirrored
        // into fields.
        super.setProperty(name, value);

        if (name != null)
        {
            if (Booleans.isEqual(name,"tag"))
            {
                tag = IdGenerator2.deserializeString(value);
            }

            else if (Booleans.isEqual(name,"transportId"))
            {
                transportId = IdGenerator2.deserializeString(value);
            }
        }
    }

    /**
    Writes the state of the object to a map of attributes.
    @param attributes The attributes.
     */
    public void writeTo(HashMap<String, String> attributes)
    {
        // Null fields are skipped instead of written, so an unset value leaves no key in the map.
        if (id != null)
        {
            attributes.put("id", IdGenerator2.serializeString(id));
        }

        if (tag != null)
        {
            attributes.put("tag", IdGenerator2.serializeString(tag));
        }

        if (transportId != null)
        {
            attributes.put("transportId", IdGenerator2.serializeString(transportId));
        }
    }
}
