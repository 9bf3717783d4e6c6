/*
 * Maps each AppConfigs.State emission to an Optional of its app config, so a missing config
 * travels down the stream as an empty Optional rather than a null.
 */
package app.guide.handlers;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

/**
 * @see AppConfigs.State
 */
public final class AppConfigOptionalMapper implements Function {

    public static final AppConfigOptionalMapper INSTANCE =
            new AppConfigOptionalMapper();

    @Override
    public final Object apply(Object o) {
        final AppConfigs.State state = (AppConfigs.State) o;
        return Optional.ofNullable(state.appConfig());
    }
}
