/*
 * Pure state transitions for the organizations slice, each returning a copy with one feature entry
 * replaced. A load marks the feature as reloading, and success replaces its entry with the fresh
 * ids. Failure clears the flag but keeps the earlier data. findFeatureState supplies a default
 * entry for unseen features.
 */
@file:JvmName("QuadaNexOrganizationsStateKt")

package com.brivivel.android.app.data.reductor

internal fun QuadaNexOrganizationsState.onBanner(
    shown: Boolean
): QuadaNexOrganizationsState =
    copy(showBanner = shown)

internal fun QuadaNexOrganizationsState.onLoadAvailable(
    featureId: String
): QuadaNexOrganizationsState {
    val oldFeatureState = findFeatureState(featureId)

    val newFeatureState =
        oldFeatureState.copy(reloading = true)

    return copy(
        quadaNexFeatures = this.quadaNexFeatures + (featureId to newFeatureState)
    )
}

internal fun QuadaNexOrganizationsState.onAvailableLoaded(
    featureId: String,
    organizationIds: List<String>
): QuadaNexOrganizationsState {
    // Apart from the ids, every field, including reloading, takes the QuadaNexFeatureState
    // default.
    val newFeatureState = QuadaNexFeatureState(organizationIds)

    return copy(
        quadaNexFeatures = this.quadaNexFeatures + (featureId to newFeatureState)
    )
}

internal fun QuadaNexOrganizationsState.onLoadingFailed(
    featureId: String
): QuadaNexOrganizationsState {
    val oldFeatureState = findFeatureState(featureId)

    val newFeatureState =
        oldFeatureState.copy(reloading = false)

    return copy(
        quadaNexFeatures = this.quadaNexFeatures + (featureId to newFeatureState)
    )
}

fun QuadaNexOrganizationsState.findFeatureState(featureId: String): QuadaNexFeatureState =
    quadaNexFeatures[featureId] ?: QuadaNexFeatureState()
