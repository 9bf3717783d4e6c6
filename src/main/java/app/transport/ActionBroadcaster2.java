/*
 * Fans one invoke out to every action in owner.actions. It iterates over a copy, so an action may
 * change that list while it runs.
 */
package app.transport;

import fm.lanvozo.IAction0;

import java.util.ArrayList;

public class ActionBroadcaster2 implements IAction0
{
  public final MediaStream2 owner;

  public ActionBroadcaster2(MediaStream2 instance)
  {
    owner = instance;
  }

  @Override
  public void invoke()
  {
    for (IAction0 action : new ArrayList<IAction0>(owner.actions))
    {
      action.invoke();
    }
  }
}
