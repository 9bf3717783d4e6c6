/*
 * Derives appearance colors when a wrapped app-stage dispatch is APP_CONFIG_RESTORE. It unwraps
 * the inner action and takes the AppStageConfig from its first value. Only when the config's data
 * is AppConfigDetails does it build Colors from a Context-based background color and the
 * appearance's foreground color, emitting one setColors action. Every other case emits nothing.
 */
package app.epics2;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

public final class AppearanceRestoreMapper implements Function<Action,Observable<Action>> {
    public final AppearanceSettings.AppearanceEpics appearanceEpics;
    public final Context context;

    public AppearanceRestoreMapper(AppearanceSettings.AppearanceEpics appearanceEpics,
                           Context context) {
        this.appearanceEpics = appearanceEpics;
        this.context = context;
    }

    @Override
    public Observable apply(Action action) {
        // The third value holds the action dispatched to the app stage
        final Action appStageAction = (Action) action.values[2];
        // Precondition: the wrapper has at least three values and the third is an Action;
        // otherwise the index or the cast throws inside the mapper.
        if("APP_CONFIG_RESTORE".equals(appStageAction.type)) {
            // For a restore action, the first value must be an AppStageConfig.
            final AppStageConfig appStageConfig = (AppStageConfig)appStageAction.values[0];
            final ConfigDetails configDetails = appStageConfig.data();
            // Other ConfigDetails types, and null data, fall through to the empty result because
            // instanceof is false for null.
            if(configDetails instanceof AppConfigDetails) {
                final Appearance appearance = configDetails.appearance();
                // Only the background color needs the Context; the foreground color depends on the
                // appearance alone.
                final AppearanceSettings.Colors colors = AppearanceSettings.Colors.create(
                        Utils.getBackgroundColor(context, appearance), Utils.getForegroundColor(appearance));
                Timber.d("Appearance restored %s", new Object[]{appearance});
                // The raw appearance is sent along with the colors derived from it.
                return Observable.just(appearanceEpics.appearanceActions.setColors(colors, appearance));
            }
        }
        // All inner action types other than a restore with app config details end here, so nothing
        // is dispatched.
        return Observable.empty();
    }
}
