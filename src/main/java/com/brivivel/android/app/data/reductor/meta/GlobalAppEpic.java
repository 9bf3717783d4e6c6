package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.observable.rxjava3.Epic;

import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public interface GlobalAppEpic extends Epic<GlobalAppState> {

    /**
     * Raw Observable types: each epic must cast the actions it reads itself.
     */
    @Override
    Observable run(Observable actions, Store<GlobalAppState> mStore);

}
