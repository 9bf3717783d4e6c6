/*
 * Registers the storage for one app and event pair. Some keys live directly in the given
 * SharedPreferences, either as plain values or as JSON. The stage config goes to a per-event file,
 * and its origin copy is read from assets. A group of account-level keys (password, session,
 * device, profile, notifications) is not stored here; loads and saves for those are forwarded to
 * the injected appPersister. Any key not registered in this constructor makes load or save throw
 * IllegalStateException.
 */
package com.brivivel.android.app.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.data.reductor.ScheduleConfig;
import com.brivivel.android.app.data.reductor.SchedulesState;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.settings.HubSettings;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class AppStagePersisterImpl extends BasePersisterImpl {

    public AppStagePersisterImpl(@ForApplication Persister appPersister,
            SharedPreferences prefs, ObjectMapper mapper, Context context,
                          @AppId String appId, @EventId String eventId) {
        // Stored as a raw string under the key id; it reads as null until first saved.
        register(StorageKeys.ATTENDEE_ID, stringPrefPersister(prefs));
        register(StorageKeys.ATTENDEES, prefsPersister(mapper.constructType(Attendees.Cache.class),
                                           prefs, mapper));
        register(StorageKeys.ATTENDEE_TITLE, stringPrefPersister(prefs));

        // Wrapped in cachedInMemory, so after the first non-null load, reads come from memory. A
        // save with an equal value skips the preferences write.
        PersisterDelegate<HubSettings> hubSettings =
                cachedInMemory(prefsPersister(mapper.constructType(HubSettings.class),
                                               prefs, mapper));
        register(StorageKeys.HUB_SETTINGS, hubSettings);

        // The file name embeds both ids, so each pair gets its own file. For example, appId "a1"
        // and eventId "e7" give app_config_a1_e7.json in the app's files directory.
        File configFile = new File(context.getFilesDir(),
                "app_config_" + appId + "_" + eventId + ".json");

        PersisterDelegate<AppStageConfig> appStageConfig =
                filePersister(mapper.constructType(AppStageConfig.class), configFile, mapper);
        register(StorageKeys.APP_STAGE_CONFIG, appStageConfig);

        // Read-only source that loads from the bundled asset named by the key id. Saving to
        // APP_STAGE_CONFIG_ORIGIN throws IllegalStateException.
        PersisterDelegate<AppStageConfig> appStageOrigin =
                assetsOneWayPersister(mapper.constructType(AppStageConfig.class), mapper, context);
        register(StorageKeys.APP_STAGE_CONFIG_ORIGIN, appStageOrigin);

        register(StorageKeys.SELECTED_NAVIGATION_ITEM, stringPrefPersister(prefs));

        PersisterDelegate<Attendee> userEventAttendee =
                prefsPersister(mapper.constructType(Attendee.class),
                        prefs, mapper);
        register(StorageKeys.USER_EVENT_ATTENDEE, userEventAttendee);

        // mapType builds the Jackson type Map<String, ScheduleConfig>, so the JSON object
        // deserializes back into typed values instead of generic maps.
        PersisterDelegate<Map<String, ScheduleConfig>> scheduleConfigs
                = prefsPersister(mapType(mapper, String.class, ScheduleConfig.class),
                prefs, mapper);
        register(StorageKeys.SCHEDULE_CONFIGS, scheduleConfigs);

        PersisterDelegate<Map<String, SchedulesState.ViewPosition>> scheduleViewPositions
                = prefsPersister(mapType(mapper, String.class, SchedulesState.ViewPosition.class),
                prefs, mapper);
        register(StorageKeys.SCHEDULE_VIEW_POSITIONS, scheduleViewPositions);

        // Defaults to true, so the overlap confirmation applies until false is saved. The saved
        // value must be non-null because it is unboxed for putBoolean.
        PersisterDelegate<Boolean> needConfirmOverlap = booleanPrefPersister(prefs, true);
        register(StorageKeys.NEED_CONFIRM_OVERLAP, needConfirmOverlap);

        // These keys carry no storage of their own here. Each call is passed with the same key to
        // appPersister, which must have the key registered itself; BaseAppPersisterImpl registers
        // all five.
        register(StorageKeys.APP_PASSWORD, delegatedPersister(appPersister));

        register(StorageKeys.SESSION_ID, delegatedPersister(appPersister));

        PersisterDelegate<String> deviceIdStore = delegatedPersister(appPersister);
        register(StorageKeys.DEVICE_ID, deviceIdStore);

        PersisterDelegate<String> profileIdStore = delegatedPersister(appPersister);
        register(StorageKeys.PROFILE_ID, profileIdStore);

        register(StorageKeys.NOTIFICATIONS, delegatedPersister(appPersister));

        // Stored as a JSON array that Jackson reads back as a Set<String>.
        PersisterDelegate<Set<String>> hiddenSpeakerModeNotification = prefsPersister(
                mapper.getTypeFactory().constructCollectionType(Set.class, String.class),
                prefs,
                mapper);
        register(StorageKeys.HIDDEN_SPEAKER_MODE_NOTIFICATIONS, hiddenSpeakerModeNotification);

        // Missing value reads as true, the same as NEED_CONFIRM_OVERLAP.
        PersisterDelegate<Boolean> needQuadaNexLabelPersister = booleanPrefPersister(prefs, true);
        register(StorageKeys.NEED_MEET_NOW_LABEL, needQuadaNexLabelPersister);
    }
}
