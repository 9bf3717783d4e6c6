package fm.lanvozo;

import app.transport.IdGenerator2;
import app.transport.Message2;

/**
 * Base class for media sources.
 */

public abstract class MediaSourceBase extends Message2 {

    public abstract Future<Object> start();

    public abstract Future<Object> stop();

    /**
     * Generated per instance at construction. Being public, it can be replaced later, and getId
     * returns whatever is current.
     */
    public String id = IdGenerator2.generateId();

    /**
     * Gets the unique instance identifier.
     *
     * @return The unique instance identifier.
     */

    public String getId() {
        return this.id;
    }
}
