package com.brivivel.android.app.providers.functions;

import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the navigation state to the id of its selected feature; an absent state or no selection
 * gives an empty optional.
 */
public final class NavigationSelectionMapper implements Function<Optional<AppNavigation.State>, Optional<String>> {

    public static final NavigationSelectionMapper INSTANCE = new NavigationSelectionMapper();

    @Override
    public Optional<String> apply(Optional<AppNavigation.State> state) {
        return state.map(AppNavigation.State::selectedFeatureId);
    }
}
