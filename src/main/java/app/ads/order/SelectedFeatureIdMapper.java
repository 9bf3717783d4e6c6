/*
 * Maps an Optional navigation state to an Optional of its selected feature id, using the
 * Optional's own map so an empty state stays empty.
 */
package app.ads.order;

import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class SelectedFeatureIdMapper implements Function<Optional<AppNavigation.State>, Optional<String>> {
    public static final SelectedFeatureIdMapper INSTANCE = new SelectedFeatureIdMapper();
    @Override
    public final Optional<String> apply(Optional<AppNavigation.State> state) {
        // Typed as the app's own Function interface rather than the Rx one, matching what this
        // Optional's map accepts.
        com.brivivel.android.app.utils.actions.Function<AppNavigation.State, String> selector = AppNavigation.State::selectedFeatureId;
        return state.map(selector);
    }
}
