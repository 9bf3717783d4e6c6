/*
 * Combines a set of epics into one: run subscribes to each epic's output and merges all of them
 * into a single Observable.
 */
package app.errors;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;

import java.util.Objects;
import java.util.Set;

public final class MergedAppStageEpic implements AppStageEpic {

    public final Set epics;

    public MergedAppStageEpic(Set set) {
        this.epics = set;
    }

    @Override // com.brivivel.android.app.data.reductor.AppStageEpic
    public final Observable run(Observable observable, Cursor cursor) {
        Set set = this.epics;
        int appFlag = BaseBrivivelApplication.appFlag;
        // A null set throws NullPointerException here, before any stream is built, and an empty
        // set gives an Observable that completes at once. Because maxConcurrency is
        // Integer.MAX_VALUE, every epic is subscribed at the same time. Because delayErrors is
        // false, an error from any one epic ends the merged stream immediately.
        Objects.requireNonNull(set, "source is null");
        // Each epic is run against the same action stream and cursor
        return new ObservableFromIterable<>(set).flatMap(new EpicRunner(observable, cursor), false, Integer.MAX_VALUE);
    }
}
