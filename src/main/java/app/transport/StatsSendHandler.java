/*
 * Callback that ignores its argument and asks the connection given at construction to send its
 * stats; getId returns one fixed string naming that target.
 */
package app.transport;

import fm.lanvozo.ManagedConnection;

public class StatsSendHandler implements ActionCallback<Object> {
  public final ManagedConnection connection;

  public StatsSendHandler(final ManagedConnection connection) {
    this.connection = connection;
  }

  @Override
  public void invoke(final Object object) {
    connection.sendStats();
  }

  @Override
  public String getId() {
    return Id;
  }

  private static final String Id = "fm.lanvozo.ManagedConnection.sendStats";
}
