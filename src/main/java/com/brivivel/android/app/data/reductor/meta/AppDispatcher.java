/*
 * Dispatcher that forwards every action unchanged to the global store; AppStageDispatcher sends
 * its wrapped actions through it.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Store;

import javax.inject.Inject;

/**
 * The application's dispatcher: actions go to the global store.
 */
public class AppDispatcher implements Dispatcher {

    private final Store<GlobalAppState> appStore;

    @Inject
    public AppDispatcher(Store<GlobalAppState> appStore) {
        this.appStore = appStore;
    }

    @Override
    public void dispatch(Object action) {
        // Nothing is filtered or wrapped here.
        appStore.dispatch(action);
    }
}
