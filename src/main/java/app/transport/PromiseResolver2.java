/*
 * Action that resolves the promise given at construction with a null value each time it is
 * invoked.
 */
package app.transport;

import fm.lanvozo.IAction0;
import fm.lanvozo.Promise;

public class PromiseResolver2 implements IAction0 {
  public final Promise promise;

  public PromiseResolver2(final MediaSourceHolder holder, final Promise promise) {
    this.promise = promise;
  }

  @Override
  public void invoke() {
    promise.resolve(null);
  }
}
