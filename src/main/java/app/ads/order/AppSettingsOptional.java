package app.ads.order;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class AppSettingsOptional implements Function<AppSettings.State, Optional<?>> {
    public static final AppSettingsOptional INSTANCE = new AppSettingsOptional();
    @Override
    public final Optional<?> apply(AppSettings.State state) {
        // Missing settings become an empty Optional, not null.
        return Optional.ofNullable(state.settings());
    }
}
