/*
 * Builds one flat search result list from two sources: a remote attendee search and the searchable
 * features in the current app config state. newSearch zips the attendee branch with the config
 * branch, then concatenates their section observables in that order, so attendees come first and
 * config features follow in featureOrder order. Each section emits its title, which is the feature
 * name, followed by its matching items, and a section with no matches emits nothing. An optional
 * custom filter can drop whole features, including the attendee one.
 */
package com.brivivel.android.app.utils

import android.content.Context
import android.text.TextUtils
import com.brivivel.android.app.R
import com.brivivel.android.app.data.reductor.AppConfigs
import com.brivivel.android.app.model.attendee.AttendeeFetchConfig
import com.brivivel.android.app.model.features.GroupedFeature
import com.brivivel.android.app.model.features.SearchableFeature
import com.brivivel.android.app.model.features.base.Feature
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature
import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.items.GroupedItem
import com.brivivel.android.app.model.features.items.SearchableItem
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.mvp.schedule.ScheduleUtils
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.utils.Utils.emptyIfNull
import com.brivivel.android.app.utils.Utils.match
import com.brivivel.android.app.utils.actions.Function
import com.yheriatovych.reductor.Cursor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.concat
import io.reactivex.rxjava3.core.Observable.fromCallable
import io.reactivex.rxjava3.core.Observable.fromIterable
import io.reactivex.rxjava3.functions.BiFunction
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class SearchEngine {

  private val context: Context
  private val rpcApi: RpcApi
  private val configCursor: Cursor<AppConfigs.State>
  private val hubSettingsCursor: Cursor<HubSettings>
  private val scheduleConfigsProvider: ScheduleConfigsProvider

  /**
   * When null, every feature passes filterFeature; it is read during each search, so a change
   * affects later searches.
   */
  private var customFeatureFilter: Function<Feature, Boolean>? = null

  companion object {

    private val featureOrder = listOf(
            "feature-people",
            "feature-schedule",
            "feature-speakers",
            "feature-sponsors",
            "feature-staff",
            "feature-companies",
            "feature-exhibitors",
            "feature-about",
            "feature-maps",
            "feature-news")

    /**
     * Orders features by the position of their type in featureOrder: feature-schedule gets 1 and
     * feature-news gets 9, while an unlisted type gets Int.MAX_VALUE and sorts after all listed
     * ones.
     */
    private val featureComparator = Utils.compareBy<Feature> {
      val indexOf = featureOrder.indexOf(it.type())
      if (indexOf == -1) {
        Int.MAX_VALUE
      } else {
        indexOf
      }
    }
  }

  constructor(context: Context,
              rpcApi: RpcApi,
              configCursor: Cursor<AppConfigs.State>,
              hubSettingsCursor: Cursor<HubSettings>,
              scheduleConfigsProvider: ScheduleConfigsProvider) {
    this.context     = context
    this.rpcApi      = rpcApi
    this.configCursor = configCursor
    this.hubSettingsCursor = hubSettingsCursor
    this.scheduleConfigsProvider = scheduleConfigsProvider
  }

  fun setCustomFeatureFilter(featureFilter: Function<Feature, Boolean>?) {
    this.customFeatureFilter = featureFilter
  }

  private fun filterFeature(feature: Feature): Boolean {
    return customFeatureFilter?.apply(feature) ?: true
  }

  /**
   * Keeps an item if it matches the query itself or, for a grouped feature with grouping on, if
   * its group name matches; the input order is preserved.
   */
  private fun filterFeatureItems(feature: Feature, searchableF: SearchableFeature<SearchableItem>, query: String): List<SearchableItem> {
    val items = LinkedList<SearchableItem>()

    val searchableItems = emptyIfNull(searchableF.searchableItems)
    for (item in searchableItems) {
      if (match(query, item)) {
        items.add(item)
      } else if (feature is GroupedFeature<*> && feature.isGrouped) {
        @Suppress("UNCHECKED_CAST")
        var group = (feature as GroupedFeature<GroupedItem>).getGroupName(item as GroupedItem)
        // An item with no group name is matched against the localized uncategorized label, so
        // searching for that label finds ungrouped items.
        if (TextUtils.isEmpty(group)) {
          group = context.getString(R.string.uncategorized)
        }
        if (match(query, group)) {
          items.add(item)
        }
      }
    }
    return items
  }

  /**
   * Emits nothing when no session matches, because the empty list is filtered out; otherwise emits
   * the feature name, then the matching sessions sorted by day in the feature's display time zone.
   */
  private fun filterSchedule(scheduleFeature: ScheduleFeature, query: String): Observable<Any> {
    return fromIterable(Iterable { scheduleFeature.allSessions().iterator() })
            .filter { match(query, it) }
            .toList()
            .filter { it.isNotEmpty() }
            .toObservable()
            .flatMap({ sessions ->
              val timeZoneSettings = scheduleConfigsProvider.scheduleTimeZoneSettings()
              val schedule = ArrayList<Any>()
              schedule.add(scheduleFeature.name())
              schedule.addAll(ScheduleUtils.sortSessionsByDay(sessions, timeZoneSettings.displayTimeZoneFor(scheduleFeature)))
              fromIterable(schedule)
            }, false, Integer.MAX_VALUE)

  }

  private fun searchAttendees(query: String): Observable<List<Observable<Any>>> {
    // The server does the query matching here; a response slower than 10 seconds or any error
    // becomes an empty attendee list, so the search still completes without this section.
    return rpcApi.attendeesInitialConfig(AttendeeFetchConfig.search(query))
            .map { it.items() }
            .timeout(10, TimeUnit.SECONDS)
            .onErrorReturn { emptyList() }
            .map { attendees -> FakeAttendeeFeature(attendees, hubSettingsCursor.state, this@SearchEngine.context) }
            .map manager@ { attendeeFeature ->
              /**The point is that we received already filtered attendee list from response**/
              if(filterFeature(attendeeFeature) && attendeeFeature.attendees.isNotEmpty()) {
                // The section holds the feature name as its title, followed by the attendees.
                val attendeesForAdapter = LinkedList<Any>()
                attendeesForAdapter.add(attendeeFeature.name())
                attendeesForAdapter.addAll(attendeeFeature.attendees)
                return@manager listOf<Observable<Any>>(fromIterable(attendeesForAdapter))
              }
              // An empty list adds no section to the zipped result.
              return@manager emptyList<Observable<Any>>()
            }
            .toObservable()
  }

  private fun searchSnapshotFeatures(query: String): Observable<List<Observable<Any>>> {
    // The config state is read when this is subscribed, not when the method is called.
    return fromCallable<List<Observable<Any>>> {
      //feature order
      val features = configCursor.state.appConfig()?.data()?.features() ?: emptyList()
      Collections.sort(features, featureComparator)

      // Only features that pass the custom filter and implement SearchableFeature are searched,
      // and each becomes one section observable.
      features.filter {
        filterFeature(it) && it is SearchableFeature<*>
      }.map { feature ->
        if (feature is ScheduleFeature) {
          filterSchedule(feature, query)
        } else {
          @Suppress("UNCHECKED_CAST")
          val searchableFeature : SearchableFeature<SearchableItem> = feature as SearchableFeature<SearchableItem>
          val items: MutableList<Any> = ArrayList(filterFeatureItems(feature, searchableFeature, query))
          // The name is prepended only when something matched, so features with no matches add no
          // header.
          if(items.isNotEmpty()) {
            items.add(0, feature.name())
          }
          fromIterable(items)
        }
      }
    }
  }

  /**
   * For two matching attendees and one matching session, the list is the attendee feature name,
   * both attendees, the schedule name, then that session.
   */
  fun newSearch(query: String): Observable<List<Any>> {
    Timber.d("Search %s", query)
    // Each branch's list of sections is joined with the attendee sections first; concat then
    // subscribes to the sections one after another, so this order holds in the collected list.
    return Observable.zip(searchAttendees(query), searchSnapshotFeatures(query),
            BiFunction { attendeesObservables: List<Observable<Any>>, restObservables: List<Observable<Any>> -> attendeesObservables + restObservables })
            .flatMap({ observables -> concat(observables) }, false, Integer.MAX_VALUE)
            .toList()
            .toObservable()
  }

}
