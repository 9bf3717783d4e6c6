/*
 * Returns a copy of the map in which every booth carries the given featureId.
 */
@file:JvmName("InteractiveMapKt")

package com.brivivel.android.app.model.features.items

fun InteractiveMap.withFeatureId(featureId: String) = copy(booths = booths.map { booth -> booth.copy(featureId = featureId) })
