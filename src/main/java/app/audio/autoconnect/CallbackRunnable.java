/*
 * Wraps ConfJoinFragment.runPendingCallback as a Runnable, keeping a final reference to the
 * fragment.
 */
package app.audio.autoconnect;

public class CallbackRunnable implements Runnable {
   public final ConfJoinFragment owner;

   public CallbackRunnable(ConfJoinFragment owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.runPendingCallback();
   }
}
