/*
 * Reads the current access settings state on demand, for use as the body of a deferred call such
 * as Single.fromCallable.
 */
package app.session.access;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.Lazy;

import java.util.concurrent.Callable;

public final class AccessStateLoader implements Callable<AccessSettings.State> {

    public final Lazy<Cursor<AccessSettings.State>> cursorLazy;

    public AccessStateLoader(Lazy<Cursor<AccessSettings.State>> cursorLazy) {
        this.cursorLazy = cursorLazy;
    }

    @Override
    public AccessSettings.State call() {
        // The dagger Lazy resolves the cursor on first use, and each call asks the cursor for its
        // state at that moment.
        return cursorLazy.get().getState();
    }
}
