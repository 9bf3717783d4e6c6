/*
 * Saves the chat blocks map from IGNORE_BLOCKED_PROFILES_UPDATED actions to the persister through
 * BlocksSaveConsumer; the epic runs only for this side effect.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.util.CommonHelpers;

public final class IgnoreBlockedProfilesSaveEpic implements GlobalAppEpic {

    public final Persister persister;

    public IgnoreBlockedProfilesSaveEpic(Persister persister) {
        this.persister = persister;
    }

    /**
     * The save runs in doOnNext on the computation thread that debounce emits on, so the write
     * happens off the main thread. If save throws, the error ends this epic's stream.
     */
    @Override
    public Observable run(Observable actions, Store getState) {
        // Waits for one second without new IGNORE_BLOCKED_PROFILES_UPDATED actions on
        // Schedulers.computation(), then saves only the latest blocks; no action is emitted afterwards.
        return CommonHelpers.applyTagToObservable(
            "IGNORE_BLOCKED_PROFILES_UPDATED",
            actions
        ).debounce(1L, TimeUnit.SECONDS, Schedulers.computation())
            .doOnNext(new BlocksSaveConsumer(persister))
            .switchMap(EmptyActionMapperAlt.instance);
    }
}
