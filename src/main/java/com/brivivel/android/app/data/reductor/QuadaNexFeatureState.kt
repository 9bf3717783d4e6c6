package com.brivivel.android.app.data.reductor

/**
 * Holds organization ids available to the feature; empty until a load succeeds.
 */
data class QuadaNexFeatureState(

    val availableOrganizations: List<String> = emptyList(),

    // flag that indicates reloading is in progress
    val reloading: Boolean = false
)
