package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.dagger.AppModule;
import com.brivivel.android.app.dagger.AppScope;
import com.brivivel.android.app.dagger.AppStageModule;

/**
 * The graph of one app id (AppModule, the app-wide store); each of its app stages (the app or one of
 * its events) gets a subgraph from plus.
 */
@AppScope
public interface AppComponent {

    AppStageComponent plus(AppStageModule appStageModule);
}
