/*
 * Runs under the given event name and reloads its ChatFragment, ignoring the element it is passed.
 */
package app.audio.autoconnect;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ReloadAction extends EventAction {
    public final ChatFragment target;

    public ReloadAction(ChatFragment fragment, String eventName) {
        super(eventName);
        target = fragment;
    }

    @Override
    public void run(IUIElement element) {
        target.reload();
    }
}
