package com.brivivel.android.app.data.reductor.meta;

import b.s.a.k.a.d;

import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public interface GlobalAppEpic extends d<GlobalAppState> {

    /**
     * Raw Observable types: each epic must cast the actions it reads itself.
     */
    @Override
    Observable run(Observable actions, Store<GlobalAppState> mStore);

}
