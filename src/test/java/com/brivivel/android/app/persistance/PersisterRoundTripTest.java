/*
 * Saves three kinds of value through one BaseAppPersisterImpl and reads them back through a second
 * one built over the same preferences and mapper. These values are a string, an AccessCache object
 * and a set of strings. It also shows that saving null for a key leaves nothing to load, and that
 * loading a key this persister does not handle throws IllegalStateException. Each test builds its
 * persisters from the two shared fields, so a pass needs the values to outlive the instance that
 * wrote them.
 */
package com.brivivel.android.app.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the app persister saves in the preferences is read back by a new persister, as after
 * a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class PersisterRoundTripTest {

    /**
     * Every persister in a test opens this same named file, which is what lets the second
     * persister see what the first one saved.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("persister", Context.MODE_PRIVATE);
    private final ObjectMapper mapper = JsonUtils.buildObjectMapper();

    @Test
    public void savedValuesLoadAfterRestart() {
        Persister before = new BaseAppPersisterImpl(prefs, mapper);
        before.save(StorageKeys.SESSION_ID, "s1");
        // The AccessCache holds access false and the hash "hash"; after the reload each field is
        // checked on its own rather than comparing whole objects.
        before.save(StorageKeys.ACCESS_CACHE, AccessSettings.AccessCache.create(false, "hash"));
        // The set is compared as a HashSet after loading, so the order of "e1" and "e2" does not
        // count.
        before.save(StorageKeys.USER_EVENTS, new HashSet<>(Arrays.asList("e1", "e2")));

        Persister after = new BaseAppPersisterImpl(prefs, mapper);
        assertEquals("s1", after.load(StorageKeys.SESSION_ID));
        AccessSettings.AccessCache cache = after.load(StorageKeys.ACCESS_CACHE);
        assertEquals("hash", cache.accessHash());
        assertEquals(false, cache.access());
        Set<String> events = after.load(StorageKeys.USER_EVENTS);
        assertEquals(new HashSet<>(Arrays.asList("e1", "e2")), events);
    }

    @Test
    public void clearedSessionLoadsAsNull() {
        Persister persister = new BaseAppPersisterImpl(prefs, mapper);
        persister.save(StorageKeys.SESSION_ID, "s1");
        // Saving null over "s1" must leave no value behind, so the fresh persister below loads
        // null and not the earlier "s1".
        persister.save(StorageKeys.SESSION_ID, null);

        assertNull(new BaseAppPersisterImpl(prefs, mapper).load(StorageKeys.SESSION_ID));
    }

    @Test(expected = IllegalStateException.class)
    public void unregisteredKeyFails() {
        // ATTENDEE_TITLE is a key this persister is expected not to register, so load throws
        // IllegalStateException instead of returning null.
        new BaseAppPersisterImpl(prefs, mapper).load(StorageKeys.ATTENDEE_TITLE);
    }
}
