/*
 * Resolves the stored promise with the callback argument cast to Response2; the ConnectionBase
 * passed to the constructor is not kept.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.Promise;

public class PromiseResolver3 implements IAction1
{
  public final Promise promise;

  public PromiseResolver3(ConnectionBase outerInstance, Promise Description)
  {
    promise = Description;
  }

  @Override
  public void invoke(Object args)
  {
    promise.resolve((Response2)args);
  }
}
