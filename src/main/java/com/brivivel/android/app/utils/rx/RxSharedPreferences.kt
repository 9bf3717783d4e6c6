/*
 * Turns SharedPreferences change callbacks into RxJava streams: one emits each changed key as an
 * Optional, the other keeps only changes relevant to one key.
 */
package com.brivivel.android.app.utils.rx

import android.content.SharedPreferences

import com.brivivel.android.app.utils.actions.Optional

import io.reactivex.rxjava3.core.Observable

import kotlin.jvm.JvmStatic

object RxSharedPreferences {
    @JvmStatic
    fun fromSharedPreferencesChanges(sharedPreferences: SharedPreferences): Observable<Optional<String>> {
        return Observable.create { subscriber ->
            // key is null when the preferences are cleared
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> subscriber.onNext(Optional.ofNullable(key)) }
            // The cancellable is set before registering, so disposing the subscription unregisters
            // the listener instead of leaving it attached.
            subscriber.setCancellable { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        }
    }

    @JvmStatic
    fun getSharedPrefUpdateObservable(prefs: SharedPreferences, prefKey: String): Observable<String> {
        return fromSharedPreferencesChanges(prefs)
            .filter { key -> !key.isPresent || key.get() == prefKey }
            .map { prefKey }
    }
}
