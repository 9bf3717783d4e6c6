/*
 * Deferred UI event, named by methodName, that casts its target to SettingsPanel when run and
 * selects the stored option value; duration and flags are only stored.
 */
package app.audio.autoconnect;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ValueEventAction extends EventAction {
   public final int value;
   public final long duration;
   public final int flags;

   public ValueEventAction(SettingsPanel owner, String methodName, int value, long duration, int flags) {
      super(methodName);
      this.value = value;
      this.duration = duration;
      this.flags = flags;
   }

   @Override
   public void run(IUIElement target) {
      ((SettingsPanel)target).selectOption(this.value);
   }
}
