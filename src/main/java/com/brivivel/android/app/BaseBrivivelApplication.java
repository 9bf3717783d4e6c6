package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.brivivel.android.app.analytics.crash.RollbarTree;
import com.brivivel.android.app.analytics.keen.BaseKeenHelper;
import com.brivivel.android.app.dagger.AppModule;
import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.SystemModule;
import com.brivivel.android.app.dagger.components.AppComponent;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppComponent;
import com.brivivel.android.app.dagger.components.DaggerSystemComponent;
import com.brivivel.android.app.dagger.components.SystemComponent;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.utils.helpers.InternalFileManager;
import com.brivivel.android.app.utils.helpers.EmojiHelper;
import com.brivivel.android.app.utils.images.PicassoProvider;

import java.util.HashMap;
import java.util.Map;

import app.errors.MergedAppStageEpic;
import app.errors.RollbarUncaughtExceptionHandler;
import app.errors.RxErrorLogger;
import com.facebook.FacebookSdk;
import com.yheriatovych.reductor.Actions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import timber.log.Timber;

/**
 * The application: the root of the DI graphs. One app graph per app id and one app stage graph per
 * app and event are built on first use and kept until logout (resetGraphs).
 */
public class BaseBrivivelApplication extends Application {

    /** Read by the error helpers; it carries no value. */
    public static int appFlag;

    private SystemComponent systemComponent;

    private final Map<String, AppComponent> appComponents = new HashMap<>();

    private final Map<String, AppStageComponent> appStageComponents = new HashMap<>();

    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new RollbarTree());
        Thread.setDefaultUncaughtExceptionHandler(
                new RollbarUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        RxJavaPlugins.setErrorHandler(new RxErrorLogger(this));
        PicassoProvider.initialize(this);
        BaseKeenHelper.initializeKeen(this);
        // the emoji font that the chat's texts and inputs are processed with (EmojiHelper)
        EmojiHelper.initEmojis(this);
        // the Facebook SDK's start (its FacebookInitProvider does it where the SDK's manifest is
        // merged); the social and logout screens' FacebookHelper needs it
        FacebookSdk.sdkInitialize(this);
        InternalFileManager.initialize(this);
        systemComponent = DaggerSystemComponent.builder()
                .systemModule(new SystemModule(this))
                .build();
    }

    /**
     * The graph of the app stage (the app, or one of its events when eventId is given); built once
     * and then shared until resetGraphs.
     */
    public synchronized AppStageComponent getOrCreateAppStageComponent(String appId, @Nullable String eventId) {
        String stageKey = appId + "/" + eventId;
        AppStageComponent component = appStageComponents.get(stageKey);
        if (component == null) {
            AppComponent appComponent = getOrCreateAppComponent(appId);
            AppStageModule stageModule = new AppStageModule(eventId);
            component = appComponent.plus(stageModule);
            appStageComponents.put(stageKey, component);
            // the stage's state is restored from its own persister (as LogoutHelper clears it), then
            // its epics run in the app's store, on the stage's part of the state
            String stageEventId = stageModule.provideEventId(appComponent.isSingle(), appId);
            GlobalAppActions actions = Actions.from(GlobalAppActions.class);
            appComponent.appDispatcher().dispatch(actions.dispatchToAppStage(appId, stageEventId,
                    actions.rehydrate(component.getPersister())));
            appComponent.appDispatcher().dispatch(actions
                    .runAppStageEpic(appId, stageEventId, new MergedAppStageEpic(component.appStageEpics())));
        }
        return component;
    }

    private AppComponent getOrCreateAppComponent(String appId) {
        AppComponent component = appComponents.get(appId);
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .systemComponent(systemComponent)
                    .appModule(new AppModule(appId))
                    .build();
            appComponents.put(appId, component);
        }
        return component;
    }

    /** Drops every graph (logout): the next request builds them anew from the stored state. */
    public synchronized void resetGraphs() {
        appStageComponents.clear();
        appComponents.clear();
    }
}
