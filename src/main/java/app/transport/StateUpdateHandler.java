/*
 * Two-argument action that stores a dictionary into a stats report; both arguments are cast, so
 * wrong types throw.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

public final class StateUpdateHandler implements IAction2 {
  @Override
  public void invoke(Object report, Object dictionary) {
    ((SinkAndReportStats)report).store((HashMap)dictionary);
  }
}
