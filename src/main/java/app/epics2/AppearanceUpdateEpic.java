/*
 * Watches actions that wrap an app-stage dispatch and passes them to AppearanceUpdateMapper, which
 * emits colors for updated configs. The store is not used.
 */
package app.epics2;

import android.content.Context;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class AppearanceUpdateEpic implements GlobalAppEpic {

    public final AppearanceSettings.AppearanceEpics appearanceEpics;
    public final Context context;

    public AppearanceUpdateEpic(AppearanceSettings.AppearanceEpics appearanceEpics,
                                Context context) {
        this.appearanceEpics = appearanceEpics;
        this.context = context;
    }

    @Override
    public Observable run(Observable observable, Store store) {
        // flatMap (delayErrors false, unbounded concurrency) maps every matching action on its own
        // without cancelling earlier ones. Any mapping error ends the stream immediately.
        return observable
                .filter(new ActionTypePredicate("META_ACTION_DISPATCH_TO_APPSTAGE"))
                .flatMap(new AppearanceUpdateMapper(appearanceEpics, context), false, Integer.MAX_VALUE);
    }
}
