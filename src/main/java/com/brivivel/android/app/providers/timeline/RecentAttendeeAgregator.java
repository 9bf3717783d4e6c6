/*
 * Streams recent attendees. It first emits whatever is cached in SharedPreferences as JSON. It
 * then fetches a fresh server list each time hub settings or a refetch trigger emit, as long as
 * recent badges are enabled. Fetched lists are written back to the cache through the static save
 * helpers. Every emitted list passes through RecentAttendeesMapper, and repeats are dropped.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import app.timeline.rx.EmptyOnErrorMapper;
import app.timeline.rx.HubSettingsSelector;
import app.timeline.rx.RecentAttendeesMapper;
import app.timeline.rx.RecentAttendeesStorer;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import timber.log.Timber;

public class RecentAttendeeAgregator {

	public final static String RECENT_ATTENDEES_KEY = "recent_attendees_2";

	private final AppSettingsProvider appSettingsProvider;
	private final ObjectMapper mapper;
	private final SharedPreferences preferences;
	private final RpcApi rpcApi;

	public RecentAttendeeAgregator(AppSettingsProvider appSettingsProvider,
								   ObjectMapper mapper,
								   SharedPreferences preferences,
								   RpcApi rpcApi) {
		this.appSettingsProvider = appSettingsProvider;
		this.mapper = mapper;
		this.preferences = preferences;
		this.rpcApi = rpcApi;
	}

	private Observable<List<AttendeeStripped>> cachedRecentItems() {
		return RxUtils.async(this::getFromCache, Schedulers.io());
	}

	/**
	 * A missing key reads as an empty JSON array, and any read or parse exception yields an empty
	 * list, so the cached read never fails the stream.
	 */
	private List<AttendeeStripped> getFromCache() {
		try {
			String json = preferences.getString(RECENT_ATTENDEES_KEY, "[]");
			return Utils.filterNotNull(mapper.readValue(json, mapper
					.getTypeFactory()
					.constructCollectionType(ArrayList.class, AttendeeStripped.class)));
		} catch (Exception e) {
			return Collections.emptyList();
		}
	}

	/**
	 * apply writes in the background; if serialization fails, the previously cached value is kept.
	 */
	private void putToCache(List<AttendeeStripped> items) {
		try {
			String json = mapper.writeValueAsString(items);
			preferences.edit().putString(RECENT_ATTENDEES_KEY, json).apply();
		} catch (JsonProcessingException e) {
			Timber.w(e, "Unable to save recent attendees");
		}
	}

	/**
	 * Lets the storer of fetched recents write them to the cache.
	 */
	public static void saveRecentAttendees(RecentAttendeeAgregator agregator, List<AttendeeStripped> items) {
		agregator.putToCache(items);
	}

	public Observable<RecentAttendeeItem> observeRecent(Observable<?> refetchTriggers) {
		// one initial trigger so the recents are requested right away
		Observable<?> triggers = Observable.just(new Object()).concatWith(refetchTriggers);

		// A leading trigger lets combineLatest emit as soon as hub settings arrive, without
		// waiting for a refetch. With recentBadges off nothing is requested. Request errors are
		// replaced by the source EmptyOnErrorMapper returns, so they need not end the stream.
		Observable<List<AttendeeStripped>> recent
				= Observable.combineLatest(appSettingsProvider.hubSettingsUpdates(),
						triggers,
						HubSettingsSelector.INSTANCE)
				.flatMap(hubSettings -> hubSettings.recentBadges
								? rpcApi.attendeeRecents()
								.flatMapObservable(new RecentAttendeesStorer(this))
								.onErrorResumeNext((io.reactivex.rxjava3.functions.Function) EmptyOnErrorMapper.INSTANCE)
								: Observable.empty(),
						false,
						Integer.MAX_VALUE);

		// concat subscribes to the server stream only after the cached read completes;
		// distinctUntilChanged drops a mapped result equal to the previous one, e.g. a fetch that
		// matches the cache.
		return Observable.concatArray(cachedRecentItems(),recent)
				.map(RecentAttendeesMapper.INSTANCE)
				.distinctUntilChanged();
	}

	// lets the storing step of the recents request write into the cache
	public static void saveToCache(RecentAttendeeAgregator agregator, List list) {
		agregator.putToCache(list);
	}

}
