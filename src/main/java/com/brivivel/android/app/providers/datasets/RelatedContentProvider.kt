/*
 * Turns a list of related item ids into grouped related content, recomputed each time the app
 * config changes. Each config emission is reduced to its feature list, and updates without one are
 * dropped. Each exhibitor, sponsor, speaker and schedule feature contributes one group holding
 * those of its items whose ids appear in the list. Groups keep the order of the features, and a
 * schedule group also carries a time zone chosen from the schedule configs.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.features.items.RelatedContent
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.providers.extensions.displayTimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class RelatedContentProvider(private val appConfigsProvider: AppConfigsProvider,
                             val scheduleConfigsProvider: ScheduleConfigsProvider) {

    fun getRelatedContents(relatedIds: List<String>): Flow<List<RelatedContent>> {
        // A null at appConfig, data or features makes the chain null, and filterNotNull then skips
        // that update rather than emitting an empty list.
        return appConfigsProvider.appConfigUpdatesFlow()
                .map { it.appConfig()?.data()?.features() }
                .filterNotNull()
                .map { features ->
                    ArrayList<RelatedContent>().also { contents ->
                        features.forEach { feature ->
                                when (feature) {
                                    is ExhibitorsFeature -> {
                                        // Matching is by exact id; e.g. relatedIds ["a","b"]
                                        // against exhibitors a and c keeps only a, and a repeated
                                        // id in relatedIds does not repeat an item.
                                        val exhibitors = feature.exhibitors().filter { relatedIds.contains(it.id()) }
                                        // A feature with no matches adds no group, while every
                                        // matching feature of the same kind adds its own group
                                        // under its own name; other feature kinds are ignored.
                                        if (exhibitors.isNotEmpty()) {
                                            contents.add(RelatedContent.Exhibitors(feature.name(), exhibitors))
                                        }
                                    }
                                    is SponsorsFeature -> {
                                        val sponsors = feature.sponsors().filter { relatedIds.contains(it.id()) }
                                        if (sponsors.isNotEmpty()) {
                                            contents.add(RelatedContent.Sponsors(feature.name(), sponsors))
                                        }
                                    }
                                    is SpeakersFeature -> {
                                        val speakers = feature.speakers().filter { relatedIds.contains(it.id()) }
                                        if (speakers.isNotEmpty()) {
                                            contents.add(RelatedContent.Speakers(feature.name(), speakers))
                                        }
                                    }
                                    is ScheduleFeature -> {
                                        val sessions = mutableListOf<Session>()
                                        // Sessions come from allSessions across the whole schedule
                                        // and keep the order it returns.
                                        feature.allSessions().forEach {
                                            if (relatedIds.contains(it.id())) {
                                                sessions.add(it)
                                            }
                                        }
                                        if (sessions.isNotEmpty()) {
                                            // The display time zone depends on the time zone type
                                            // configured for this schedule feature's id.
                                            contents.add(RelatedContent.Sessions(feature.name(), sessions,
                                                    feature.displayTimeZone(
                                                            scheduleConfigsProvider.scheduleTimeZoneType(feature.id()))))
                                        }
                                    }
                                }
                        }
                    }
                }
    }
}
