package app.audio.autoconnect;

import java.util.ArrayList;
import java.util.List;

/** Polls a source for updates and tells its listeners once the updates are read. */
public abstract class PollTask {
    public final List<Runnable> listeners = new ArrayList<>();

    public abstract void fetchUpdates();

    public void notifyChanged() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
