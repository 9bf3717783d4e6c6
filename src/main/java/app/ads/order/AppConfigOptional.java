/*
 * Turns an app-configs state into an Optional of its stage config, passing the possibly absent
 * config through Optional.ofNullable so a stream can carry it as a value.
 */
package app.ads.order;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class AppConfigOptional implements Function<AppConfigs.State, Optional<AppStageConfig>> {
    /**
     * Shared instance; the function holds no fields, so one object serves every caller.
     */
    public static final AppConfigOptional INSTANCE = new AppConfigOptional();
    @Override
    public final Optional<AppStageConfig> apply(AppConfigs.State state) {
        return Optional.ofNullable(state.appConfig());
    }
}
