/*
 * Runnable that has its PollTask fetch updates and then signal a change.
 */
package app.audio.autoconnect;

public class ChatRefresher implements Runnable {
   public final PollTask owner;

   public ChatRefresher(PollTask owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.fetchUpdates();
      this.owner.notifyChanged();
   }
}
