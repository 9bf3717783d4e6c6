/*
 * Once META_ACTION_CLEAR actions stop for one second, passes the latest one to
 * IgnoredProfilesMapper and emits what it returns.
 */
package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class MetaActionClearEpic implements GlobalAppEpic {

    public static final MetaActionClearEpic instance = new MetaActionClearEpic();

    @Override
    public Observable run(Observable actions, Store getState) {
        // A burst of clears yields a single mapping. For example, clears at 0 ms and 500 ms
        // produce one call at about 1500 ms on the computation scheduler.
        return CommonHelpers.applyTagToObservable(
            "META_ACTION_CLEAR",
            actions
        ).debounce(1L, TimeUnit.SECONDS, Schedulers.computation())
            .switchMap(IgnoredProfilesMapper.INSTANCE);
    }
}
