/*
 * Produces the timeline's custom items by combining profile updates with a map of saved dates read
 * from shared preferences. The saved-dates stream starts with a read of the key and then follows
 * later changes to it, with mapping on the computation scheduler. Its public fields are filled in
 * after construction, so customItemUpdates works only once they are set.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import app.timeline.rx.TimelineCustomItemsLoader;
import app.timeline.rx.LoginItemsProvider;

import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.rx.RxSharedPreferences;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TimeLineCustomItemsProvider {

    /**
     * Preference key whose changes drive getSavedDatesUpdates.
     */
    private static final String CUSTOM_ITEMS_TIMESTAMPS = "custom_times_timestamps";
    private static final String LOGIN_CUSTOM_ITEM_DATE = "login_custom_item_date";

    /**
     * The three public fields are null after the no-argument constructor and are set by member
     * injection, as provideInstance in the factory does.
     */
    public UserProfileProvider userProfileProvider;
    public SharedPreferences mSharedPreferences;
    public ObjectMapper mObjectMapper;

    public TimeLineCustomItemsProvider(){}

    private Observable<Map<String, Date>> getSavedDatesUpdates() {
        // Starting the concat with the key itself makes the mapper run once immediately, before
        // any preference change is seen.
        return Observable.concat(new ObservableJust<>(CUSTOM_ITEMS_TIMESTAMPS),
                RxSharedPreferences.getSharedPrefUpdateObservable(mSharedPreferences, CUSTOM_ITEMS_TIMESTAMPS)).observeOn(Schedulers.computation())
                .map(new TimelineCustomItemsLoader(this));
    }

    public Observable<List<TimeLineItem>> customItemUpdates() {
        // combineLatest emits only after both the profile and the saved dates have produced a
        // value, then again on each change to either.
        return Observable.combineLatest(
                userProfileProvider.profileUpdates(),
                getSavedDatesUpdates(),
                new LoginItemsProvider(this));
    }
}
