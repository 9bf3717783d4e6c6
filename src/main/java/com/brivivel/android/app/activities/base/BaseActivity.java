/*
 * Base activity that tracks usage sessions and replays queued window transitions. On start and on
 * new intents it compares a stored last-action time with the current time, and reports a new
 * session through the Keen helper and the logbook when one begins. Times are kept under one
 * app-wide key, plus one key per event when eventId is set. On stop and on new intents it stores
 * the current time. Transitions are taken from the shared ActivityTransitionQueue on create and on
 * new intent, and those that must wait are started in onResume. eventId and mAppMetadataHelper
 * must be set before these callbacks run.
 */
package com.brivivel.android.app.activities.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.BaseKeenHelper;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionQueue;
import com.brivivel.android.app.ui.navigation.transition.PendingWindowTransition;
import com.brivivel.android.app.utils.AppMetadataHelper;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.core.Single;

import io.keen.client.java.KeenClient;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String APP = "app";

    private static final String LAST_SESSION_START = "last_activity_start_";
    private static final String LAST_USER_ACTION = "last_activity_stop_";
    /**
     * Gap in milliseconds (30 s) after which a start no longer continues the last session.
     */
    private static final int TIMEOUT_FOR_NEW_SESSION = 30 * 1000;

    /**
     * Null when the activity has no event; then only the app-wide key is tracked.
     */
    @EventId
    public String eventId;
    public AppMetadataHelper mAppMetadataHelper;

    /**
     * Transition applied in onCreate or onNewIntent whose start waits for onResume; null
     * otherwise.
     */
    private PendingWindowTransition pendingWindowTransition;

    public abstract BaseKeenHelper getKeenHelper();

    /**
     * Decides whether Keen gets app sessions (multi-event) or event sessions (single).
     */
    public boolean isBrandedMultiEvent() {
        return !mAppMetadataHelper.isSingle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyPendingWindowTransition();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyPendingWindowTransition();
        // Checked before saveLastAction, because once the current time is stored the check can no
        // longer find a new session.
        checkNewSessionStarting();
        saveLastAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPostponedActivityTransition();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkNewSessionStarting();
    }

    @Override
    public void onStop() {
        super.onStop();
        saveLastAction();
        try {
            // Sends queued Keen events in the background; any exception is ignored so stopping
            // never fails on it.
            KeenClient.client().sendQueuedEventsAsync();
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("unused")
    public Single<Boolean> singleStartAnimation() {
        return Single.just(Boolean.TRUE);
    }

    private void applyPendingWindowTransition() {
        // Takes the next pending transition from the shared queue, null when there is none.
        final PendingWindowTransition pendingWindowTransition =
                ActivityTransitionQueue.getInstance().poll();
        if (pendingWindowTransition != null) {
            pendingWindowTransition.apply(this);
            // Kept so onResume can start it; a transition that is not postponed is done once
            // applied.
            if (pendingWindowTransition.shouldBePostponed()) {
                this.pendingWindowTransition = pendingWindowTransition;
            }
        }
    }

    private void startPostponedActivityTransition() {
        if (pendingWindowTransition != null) {
            pendingWindowTransition.startPostponed(this);
            // Cleared so a later resume does not start it again.
            this.pendingWindowTransition = null;
        }
    }

    private void saveLastAction() {
        if (eventId != null) {
            saveLastAction(eventId);
        }
        // The app key is written on every call, the event key only when an event is set.
        saveLastAction(APP);
    }

    private void checkNewSessionStarting() {
        if (eventId != null && eventSessionStarting(eventId)) {
            reportEventSession();
        }
        if (appSessionStarting()) {
            reportAppSession();
        }
    }

    private void reportEventSession() {
        // Single-event apps report event sessions to Keen; multi-event apps report app sessions
        // instead, so Keen gets one kind per app mode.
        if (!isBrandedMultiEvent()) {
            getKeenHelper().reportSession();
        }
    }

    private void reportAppSession() {
        if (isBrandedMultiEvent()) {
            getKeenHelper().reportSession();
        }
        // The logbook gets every app session, whatever the event mode.
        Logbook.logAppSession();
    }

    private void saveLastAction(String prefix) {
        final SharedPreferences sharedPreferences
                = PreferenceManager.getDefaultSharedPreferences(this);
        long currentTime = System.currentTimeMillis();
        // The key is the stop prefix plus the scope, e.g. "last_activity_stop_app".
        sharedPreferences.edit().putLong(LAST_USER_ACTION + prefix, currentTime).apply();
    }

    private boolean eventSessionStarting(String prefix) {
        final SharedPreferences sharedPreferences
                = PreferenceManager.getDefaultSharedPreferences(this);
        final long lastActivityInitialized
                = sharedPreferences.getLong(LAST_SESSION_START + prefix, Long.MIN_VALUE);
        final long lastUserAction
                = sharedPreferences.getLong(LAST_USER_ACTION + prefix, -Long.MAX_VALUE);
        long currentTime = System.currentTimeMillis();
        // Example: stop saved at 100000 ms. A start at 120000 gives 90000 > 100000, false, so the
        // session continues. A start at 140000 gives 110000 > 100000, so a new session begins.
        // With nothing stored, the default last action makes the first check true.
        boolean newSession = (currentTime - TIMEOUT_FOR_NEW_SESSION) > lastUserAction
                || lastActivityInitialized > lastUserAction;
        // Storing Long.MAX_VALUE as the last action marks the session open. Until onStop or
        // onNewIntent stores a real time, neither comparison can be true, so repeated starts do
        // not report again.
        if (newSession) {
            // put session end
            sharedPreferences
                    .edit()
                    .putLong(LAST_USER_ACTION + prefix, Long.MAX_VALUE)
                    .apply();
            // put session start
            sharedPreferences
                    .edit()
                    .putLong(LAST_SESSION_START + prefix, currentTime)
                    .apply();
        }
        return newSession;
    }

    private boolean appSessionStarting() {
        return eventSessionStarting(APP);
    }
}
