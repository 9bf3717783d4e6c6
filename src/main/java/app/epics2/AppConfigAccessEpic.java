/*
 * Turns config-updated and not-modified actions into a possible access grant. Matching actions
 * move to the computation scheduler and go to AccessGrantedHandler, which persists and dispatches
 * only when access is not yet granted.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AppConfigAccessEpic implements GlobalAppEpic {

    public final Persister persister;

    public AppConfigAccessEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable observable, Store globalAppStore) {
        // observeOn comes before the handler so its store read and persister write run off the
        // emitting thread. switchMap discards an earlier handler stream.
        return observable
                .filter(AppConfigUpdatePredicate.INSTANCE)
                .observeOn(Schedulers.computation())
                .switchMap(new AccessGrantedHandler(globalAppStore, persister));
    }
}
