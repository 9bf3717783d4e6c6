/*
 * Serializes a SendContext into a map of fields: id, origin and type are quoted, timestamp becomes
 * decimal text, and connection is encoded with ConnectionInfoSerializer.
 */
package app.transport;

import fm.lanvozo.ConnectionInfo;
import fm.lanvozo.IAction2;

import java.util.HashMap;

public final class ConnectionStatsSerializer implements IAction2 {
  @Override
  public void invoke(final Object item, final Object target) {
    SendContext sendContext = (SendContext) (item);
    // Unchecked cast, so target must really be a map of String to String.
    HashMap<String, String> serializedFields = (HashMap<String, String>) (target);

    if (sendContext.id != null) serializedFields.put("id", IdGenerator2.quote(sendContext.id));
    if (sendContext.id != null) serializedFields.put("id", IdGenerator2.quote(sendContext.id));
    // A timestamp of 0 counts as unset and is left out, in the same way as the null fields.
    if (sendContext.timestamp != 0L) serializedFields.put("timestamp", Long.valueOf(sendContext.timestamp).toString());
    if (sendContext.origin != null) serializedFields.put("origin", IdGenerator2.quote(sendContext.origin));
    if (sendContext.type != null) serializedFields.put("type", IdGenerator2.quote(sendContext.type));
    ConnectionInfo connection = sendContext.connection;
    if (connection != null) serializedFields.put("connection", IdGenerator2.encodeWith(connection, new ConnectionInfoSerializer()));
  }

}
