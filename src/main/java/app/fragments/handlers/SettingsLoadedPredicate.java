/*
 * Shared predicate over pairs of access state and app settings state that passes only pairs whose
 * app settings state holds a non-null settings object; the access state is not inspected.
 */
package app.fragments.handlers;

import androidx.core.util.Pair;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;

import io.reactivex.rxjava3.functions.Predicate;

public final class SettingsLoadedPredicate implements Predicate<Pair<AccessSettings.State, AppSettings.State>> {
    public static final SettingsLoadedPredicate INSTANCE = new SettingsLoadedPredicate();

    @Override
    public final boolean test(Pair<AccessSettings.State, AppSettings.State> pair) {
        return pair.second.settings() != null;
    }
}
