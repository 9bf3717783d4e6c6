/*
 * Runs each action in the track's actions list when invoked.
 */
package app.transport;

import fm.lanvozo.IAction0;

import java.util.ArrayList;

public class ActionRunner implements IAction0 {
    public final AudioTrackBase track;

    public ActionRunner(AudioTrackBase track) {
        this.track = track;
    }

    @Override
    public void invoke() {
        // Iterating over a copy means actions added or removed during invocation don't affect this
        // pass.
        for (IAction0 action : new ArrayList<>(track.actions)) {
            action.invoke();
        }
    }
}
