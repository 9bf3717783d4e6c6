package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.observable.rxjava3.Epic;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public interface GlobalAppEpic extends Epic<GlobalAppState> {

    /**
     * The result is a raw Observable: an epic may emit actions or anything else the store ignores.
     */
    @Override
    Observable run(Observable<Action> actions, Store<GlobalAppState> mStore);

}
