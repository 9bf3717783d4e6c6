/*
 * Checks that a store built on the access-settings reducer starts from the access cache saved
 * through a SharedPreferences-backed persister, and that its two actions change state and reach a
 * subscriber. It also checks that an action the reducer does not handle leaves state alone and
 * reaches nobody. Each test gets a persister rebuilt in setUp, and the reducer reads it when the
 * store is made.
 */
package com.brivivel.android.app.data.reductor.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.brivivel.android.app.persistance.BaseAppPersisterImpl;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.utils.JsonUtils;
import com.yheriatovych.reductor.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store runs the app's own access reducer on dispatch, starting from what the persister
 * holds, and tells its subscribers.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessSettingsStoreTest {

    /**
     * Rebuilt before every test, so neither test sees the other's store.
     */
    private Persister persister;

    @Before
    public void setUp() {
        // The second test counts on this "test" preferences file holding no access cache when it
        // starts.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        persister = new BaseAppPersisterImpl(prefs, JsonUtils.buildObjectMapper());
    }

    @Test
    public void dispatchedActionChangesStateAndSubscribersHearIt() {
        // Saved before the store is built, because the reducer reads the persister when the store
        // takes its first state: access false, hash "stored".
        persister.save(StorageKeys.ACCESS_CACHE, AccessSettings.AccessCache.create(false, "stored"));
        Store<AccessSettings.State> store = new Store<>(AccessSettings.AccessSettingsReducer.create(persister), null);
        List<AccessSettings.State> heard = new ArrayList<>();
        // Subscribed before any dispatch, and the first state is not delivered on subscribe, so
        // heard counts dispatches only.
        store.subscribe(heard::add);

        assertFalse(store.getState().access());
        assertEquals("stored", store.getState().accessHash());

        // Setting a hash also turns on the view state's access check.
        store.dispatch(AccessSettings.actions.setAccessHash("new-hash"));
        assertEquals("new-hash", store.getState().accessHash());
        assertTrue(store.getState().viewState().checkAccess());

        // Granting access sets access and clears that check again.
        store.dispatch(AccessSettings.actions.accessGranted());
        assertTrue(store.getState().access());
        assertFalse(store.getState().viewState().checkAccess());
        // One entry per dispatch, and the last one delivered equals the current state.
        assertEquals(2, heard.size());
        assertEquals(store.getState(), heard.get(1));
    }

    @Test
    public void unknownActionKeepsStateAndIsNotHeard() {
        Store<AccessSettings.State> store = new Store<>(AccessSettings.AccessSettingsReducer.create(persister), null);
        List<AccessSettings.State> heard = new ArrayList<>();
        store.subscribe(heard::add);
        AccessSettings.State before = store.getState();

        // An action type the reducer does not handle.
        store.dispatch(new com.yheriatovych.reductor.Action("SOMETHING_ELSE"));

        assertEquals(before, store.getState());
        assertTrue(heard.isEmpty());
        // nothing stored: access is open and no hash is known
        assertTrue(before.access());
    }
}
