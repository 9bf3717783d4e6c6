/*
 * Collapses bursts of META_ACTION_CLEAR actions into one and maps the survivor through
 * ClearNotificationsStateMapper.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class ClearMetaEpic implements GlobalAppEpic {

    public static final ClearMetaEpic instance = new ClearMetaEpic();

    @Override
    public Observable run(Observable in, Store appStateStore) {
        // An action passes only after 1 s without another; clears at 0 ms and 400 ms give a single
        // emission at about 1400 ms.
        return CommonHelpers.applyTagToObservable("META_ACTION_CLEAR", in)
                .debounce(1, TimeUnit.SECONDS, Schedulers.computation())
                .map(ClearNotificationsStateMapper.INSTANCE);
    }
}
