package fm.lanvozo;

import app.transport.IdGenerator2;
import app.transport.Message2;

/**
 * Base class for audio and video sinks.
 */

public abstract class MediaSinkBase extends Message2 {

    /**
     * Generated once per instance at construction, and nothing in this class reassigns it.
     */
    private String __id = IdGenerator2.generateId();

    /**
     * Gets the unique instance identifier.
     *
     * @return The unique instance identifier.
     */

    public String getId() {
        return __id;
    }

    /**
     * Both the external id and the tag stay null until set. The setters accept any value,
     * including null.
     */
    private String _externalId;

    /**
     * Sets or gets the external identifier.
     *
     * @return The external identifier.
     */

    public String getExternalId() {
        return _externalId;
    }

    public void setExternalId(String value) {
        _externalId = value;
    }

    private String _tag;

    /**
     * Gets or sets a user defined tag.
     *
     * @return A user defined tag.
     */

    public String getTag() {
        return _tag;
    }

    public void setTag(String value) {
        _tag = value;
    }
}
