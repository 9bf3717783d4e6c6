package app.epics;

import com.yheriatovych.reductor.Selector;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;

/**
 * Selects one app stage state out of the global state, picked by the stage and key given at
 * construction.
 */
public final class AppStageStateSelector2 implements Selector {

    public final String stage;
    public final String key;

    public AppStageStateSelector2(final String stage,
                                  final String key) {
        this.stage = stage;
        this.key = key;
    }

    @Override
    public Object apply(final Object globalAppState) {
        // The argument must be a GlobalAppState; any other type fails here with a
        // ClassCastException.
        return ((GlobalAppState) globalAppState).getAppStageState(this.stage, this.key);
    }
}
