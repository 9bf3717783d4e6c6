/*
 * Watches actions that wrap an app-stage dispatch and passes them to AppearanceRestoreMapper,
 * which emits colors for restored configs. The store is not used.
 */
package app.epics2;

import android.content.Context;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class AppearanceRestoreEpic implements GlobalAppEpic {

    public final AppearanceSettings.AppearanceEpics appearanceEpics;
    public final Context context;

    public AppearanceRestoreEpic(AppearanceSettings.AppearanceEpics appearanceEpics,
                          Context context) {
        this.appearanceEpics = appearanceEpics;
        this.context = context;
    }

    @Override
    public Observable run(Observable observable, Store store) {
        // flatMap (delayErrors false, unbounded concurrency) maps every matching action on its
        // own, so none is dropped the way switchMap would drop it. An error from any mapping ends
        // the whole stream at once.
        return observable
                .filter(new ActionTypePredicate("META_ACTION_DISPATCH_TO_APPSTAGE"))
                .flatMap(new AppearanceRestoreMapper(appearanceEpics, context), false, Integer.MAX_VALUE);
    }
}
