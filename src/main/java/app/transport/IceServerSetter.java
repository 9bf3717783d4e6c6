/*
 * Sets one named field of an IceServer from a string, deserializing the value before storing it.
 */
package app.transport;

import fm.lanvozo.IceServer;

public final class IceServerSetter implements Action3 {

    @Override
    public void invoke(Object instance, Object name, Object value) {

        IceServer server = (IceServer) instance;

        String key = (String) name;
        String val = (String) value;

        // A null key, or any key other than url, username or password, leaves the server
        // unchanged.
        if (key != null) {

            if (Booleans.areEqual(
                    key,
                    "url")) {
                server.url =
                        IdGenerator2.deserializeString(val);

            } else if (Booleans.areEqual(
                    key,
                    "username")) {
                server.username =
                        IdGenerator2.deserializeString(val);

            } else if (Booleans.areEqual(
                    key,
                    "password")) {
                server.password =
                        IdGenerator2.deserializeString(val);
            }
        }

    }

}
