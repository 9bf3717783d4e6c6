/*
 * Event action run on a StatusFragment. It sets the fragment's state, refreshes it and schedules a
 * clear, choosing the branch by the stored flag.
 */
package app.audio.autoconnect;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

// меняет статус фрагмента и планирует его очистку: при нулевом значении - через 8 сек, иначе - через 2 сек
public class TimedStatusAction extends EventAction {

    public final long clearFlag;

    public TimedStatusAction(StatusFragment f, long items) {
        this.clearFlag = items;
    }

    @Override
    public void run(IUIElement target) {
        StatusFragment f = (StatusFragment) target;
        // A null target ends the run with nothing changed.
        if (f == null)
            return;

        if (clearFlag == 0L) {
            f.state = 2;
            // Only the zero case (state 2) also empties the status text before the refresh.
            f.statusText.setText("");
            f.refreshStatus();
            f.scheduleClear(8000L);
            return;
        }

        f.state = 3;
        f.refreshStatus();
        f.scheduleClear(2000L);
    }
}
