/*
 * Turns an app-settings state into an Optional of its hub settings, passing the possibly absent
 * settings through Optional.ofNullable so a stream can carry them as a value.
 */
package app.ads.order;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class AppSettingsOptional implements Function<AppSettings.State, Optional<HubSettings>> {
    /**
     * Shared instance; the function holds no fields, so one object serves every caller.
     */
    public static final AppSettingsOptional INSTANCE = new AppSettingsOptional();
    @Override
    public final Optional<HubSettings> apply(AppSettings.State state) {
        return Optional.ofNullable(state.settings());
    }
}
