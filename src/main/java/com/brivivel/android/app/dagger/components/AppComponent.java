package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.dagger.AppModule;
import com.brivivel.android.app.dagger.AppScope;
import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.yheriatovych.reductor.Dispatcher;

/**
 * The graph of one app id (AppModule, the app-wide store); each of its app stages (the app or one of
 * its events) gets a subgraph from plus.
 */
@AppScope
public interface AppComponent {

    /** Dispatches to the app-wide store. */
    @ForApplication
    Dispatcher appDispatcher();

    @IsSingle
    boolean isSingle();

    AppStageComponent plus(AppStageModule appStageModule);
}
