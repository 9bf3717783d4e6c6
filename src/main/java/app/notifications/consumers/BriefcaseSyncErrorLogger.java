/*
 * Logs briefcase sync failures as warnings with the throwable attached and does nothing else with
 * them; the shared INSTANCE holds no state.
 */
package app.notifications.consumers;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class BriefcaseSyncErrorLogger implements Consumer<Throwable> {

    public static final BriefcaseSyncErrorLogger INSTANCE = new BriefcaseSyncErrorLogger();

    @Override
    public void accept(Throwable error) {
        Timber.w(error, "Silent briefcase sync error");
    }
}
