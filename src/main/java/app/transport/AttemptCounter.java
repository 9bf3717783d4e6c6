/*
 * Mutable counter of attempts and the time of the last one; RegisterResponseHandler synchronizes
 * on lock before changing either field.
 */
package app.transport;

public class AttemptCounter
{
  public Object lock;
  public long lastAttempt;
  public int attempts;
}
