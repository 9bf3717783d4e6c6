/*
 * Typed shortcuts over ConfigDetails: each extension hands one feature class token to
 * getFeaturesByClass and returns a list typed to that class, so callers need not repeat the class
 * literal or cast.
 */
package com.brivivel.android.app.model.config

import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature

/**
 * All five extensions follow this one pattern, so a new feature kind needs only one more line like
 * it.
 */
fun ConfigDetails.speakersFeatures(): List<SpeakersFeature> = getFeaturesByClass(SpeakersFeature::class.java)

fun ConfigDetails.sponsorsFeatures(): List<SponsorsFeature> = getFeaturesByClass(SponsorsFeature::class.java)

fun ConfigDetails.exhibitorsFeatures(): List<ExhibitorsFeature> = getFeaturesByClass(ExhibitorsFeature::class.java)

fun ConfigDetails.interactiveMapFeatures(): List<InteractiveMapFeature> = getFeaturesByClass(InteractiveMapFeature::class.java)

fun ConfigDetails.scheduleFeatures(): List<ScheduleFeature> = getFeaturesByClass(ScheduleFeature::class.java)
