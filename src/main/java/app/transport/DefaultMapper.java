/*
 * Callback that casts its argument to HeaderCollection and maps it through Utils.map with a fresh
 * Processor.
 */
package app.transport;

public final class DefaultMapper implements Callback2 {
  @Override
  public Object invoke(Object headerCollection) {
    return Utils.map((HeaderCollection)headerCollection, new Processor());
  }
}
