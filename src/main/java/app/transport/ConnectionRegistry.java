/*
 * Keeps two lookup tables of managed connections, one keyed by the peer connection's id and one by
 * the connection's tag, and updates them together under one lock. add and remove always touch the
 * id table and touch the tag table only when the tag is non-null. findById and findByTag read
 * those tables and return null for a null or unknown key.
 */
package app.transport;

import fm.lanvozo.ManagedConnection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Indexes managed connections by their ID and by their tag for fast lookups.
 */
public class ConnectionRegistry extends RegistryBase {
    /**
     * Keyed by peerConnection.id; adding a second connection with the same id replaces the first.
     */
    public HashMap<String, ManagedConnection> connectionsById = new HashMap<String, ManagedConnection>();

    /**
     * Holds only connections with a non-null tag; a repeated tag keeps the most recently added
     * connection.
     */
    public HashMap<String, ManagedConnection> connectionsByTag = new HashMap<String, ManagedConnection>();

    public Object lock = new Object();

    @Override
    public void add(Object item) {
        ManagedConnection connection = (ManagedConnection)item;
        // Both tables change inside one synchronized block, so lookups that take the same lock see
        // them updated together.
        synchronized (this.lock) {
            this.connectionsById.put(connection.peerConnection.id, connection);

            if (connection.tag != null) {
                this.connectionsByTag.put(connection.tag, connection);
            }
        }
    }

    @Override
    public Object[] toArray(ArrayList items) {
        // The zero-length ManagedConnection array makes toArray return an array of that element
        // type, which is why the cast holds; an element of another type throws
        // ArrayStoreException.
        return (ManagedConnection[])items.toArray(new ManagedConnection[0]);
    }

    @Override
    public void remove(Object item) {
        ManagedConnection connection = (ManagedConnection)item;

        synchronized (this.lock) {
            AsciiDecoder.removeKey(this.connectionsById, connection.peerConnection.id);

            if (connection.tag != null) {
                AsciiDecoder.removeKey(this.connectionsByTag, connection.tag);
            }
        }
    }

    public ManagedConnection findById(String id) {
        // A null id returns null without taking the lock; otherwise the connection mapped to the
        // id is returned, or null if there is none.
        if (! (id == null)) {
            synchronized (this.lock) {
                ManagedConnection result = null;
                boolean returnValue = false;
                if (this.connectionsById.containsKey(id)) {
                    result = this.connectionsById.get(id);
                    returnValue = true;
                }

                if (returnValue) {
                    return result;
                }
            }
        }
        return null;
    }

    public ManagedConnection findByTag(String tag) {
        if (! (tag == null)) {
            synchronized (this.lock) {
                ManagedConnection result = null;
                boolean returnValue = false;
                if (this.connectionsByTag.containsKey(tag)) {
                    result = this.connectionsByTag.get(tag);
                    returnValue = true;
                }

                if (returnValue) {
                    return result;
                }
            }
        }
        return null;
    }

    public ConnectionRegistry() {
    }
}
