/*
 * Application-wide persister: it keeps every key that BaseAppPersisterImpl registers and adds one
 * entry for the builder events cache.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.fasterxml.jackson.databind.ObjectMapper;

public class AppPersisterImpl extends BaseAppPersisterImpl {

    public AppPersisterImpl(@ForApplication SharedPreferences prefs, ObjectMapper mapper) {
        super(prefs, mapper);

        // The events cache is stored as JSON in the application SharedPreferences. It is
        // registered after the superclass constructor has already filled in its own keys.
        PersisterDelegate<BuilderEvents.Cache> eventsStore =
                prefsPersister(mapper.constructType(BuilderEvents.Cache.class),
                        prefs, mapper);
        register(BuilderStorageKeys.EVENTS, eventsStore);
    }
}
