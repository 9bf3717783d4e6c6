/*
 * Wipes per-user state on logout. clearAppState dispatches a clear action to each of the user's
 * event stages and erases the legacy preference files and app preferences. It then clears the
 * application-level persister and finally has the application reset its graphs. Dependencies
 * arrive by field injection from the AppStageComponent given to the private constructor, which is
 * reached through the two create methods.
 */
package com.brivivel.android.app.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.yheriatovych.reductor.Actions;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class LogoutHelper {

    @Inject
    @ForApplication
    public Dispatcher dispatcher;

    @Inject
    @ForApplication
    public Persister persister;

    @Inject
    public EventsProvider eventsProvider;

    @Inject
    public Context context;

    @Inject
    @AppId
    public String appId;

    @ForApplication
    @Inject
    public SharedPreferences appPrefs;

    private final BaseBrivivelApplication application;
    private final GlobalAppActions appActions;

    /**
     * Takes both the application and the stage component from the activity.
     */
    public static LogoutHelper create(BaseAppActivity activity) {
        return new LogoutHelper(
                BaseBrivivelApplication.getApp(activity),
                activity.getAppStageComponent());
    }

    public static LogoutHelper create(BaseBrivivelApplication application, AppStageComponent appComponent) {
        return new LogoutHelper(application, appComponent);
    }

    private LogoutHelper(
            BaseBrivivelApplication application,
            AppStageComponent appComponent) {
        this.application = application;
        appActions = Actions.from(GlobalAppActions.class);

        // Injection runs inside the constructor, so every injected field is set before
        // clearAppState can be called.
        appComponent.inject(this);
    }

    public void clearAppState() {
        Timber.i("Clearing app state due to logout");

        Set<String> eventIds = eventsProvider.getUserEvents();
        for (String eventId : eventIds) {
            // Each event has its own stage persister, so a clear action is built per event.
            // dispatchToAppStage wraps it with the app and event ids before it goes through the
            // global dispatcher.
            Persister persister = application.getOrCreateAppStageComponent(appId, eventId).getPersister();
            Action clearAppStageStorageAction = appActions.clear(persister);
            dispatcher.dispatch(appActions.dispatchToAppStage(appId, eventId, clearAppStageStorageAction));
        }

        // Runs before resetGraphs, so it works through the persister and appPrefs injected from
        // the current graph.
        clearPrefsData();

        Action clearGlobalAppStorageAction = appActions.clear(persister);
        dispatcher.dispatch(clearGlobalAppStorageAction);

        application.resetGraphs();
    }

    @Deprecated
    private void clearPrefsData() {
        // clear legacy event-specific storage
        Iterator<String> eventsIterator = eventsProvider.getUserEvents().iterator();
        while (eventsIterator.hasNext()) {
            // Each user event has its own legacy preference file, and they are emptied one by one.
            String eventId = eventsIterator.next();
            clearEventData(eventId);
        }
        // A null event id is formatted as the text "null", so this also empties the file named
        // storate_<appId>_null.
        clearEventData(null);

        // keep the device id and appearance settings across the prefs wipe
        String deviceId = persister.load(StorageKeys.DEVICE_ID);
        AppearanceSettings.Cache appearanceCache = persister.load(StorageKeys.APP_APPEARANCE);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        appPrefs.edit().clear().apply();
        persister.save(StorageKeys.DEVICE_ID, deviceId);
        persister.save(StorageKeys.APP_APPEARANCE, appearanceCache);

    }

    @Deprecated
    private void clearEventData(String eventId) {
        // For example, appId "a" and event "e" give the name "storate_a_e".
        String prefsName = String.format("storate_%s_%s", appId, eventId);
        final SharedPreferences eventPrefs = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        eventPrefs.edit().clear().apply();
    }
}
