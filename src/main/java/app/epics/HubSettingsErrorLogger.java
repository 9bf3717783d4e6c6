/*
 * Logs a failed hub settings fetch at error level through Timber, with the throwable attached.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class HubSettingsErrorLogger implements Consumer<Throwable> {

    public static final HubSettingsErrorLogger INSTANCE = new HubSettingsErrorLogger();

    public HubSettingsErrorLogger() {
    }

    @Override
    public void accept(final Throwable throwable) {
        Timber.e(throwable, "Failed to fetch hub settings");
    }
}
