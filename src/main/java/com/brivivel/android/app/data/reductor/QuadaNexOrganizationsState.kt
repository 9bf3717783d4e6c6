package com.brivivel.android.app.data.reductor

/**
 * quadaNexFeatures is keyed by featureId; a missing key means a default QuadaNexFeatureState.
 */
data class QuadaNexOrganizationsState(
    val showBanner: Boolean = false,
    val quadaNexFeatures: Map<String, QuadaNexFeatureState> = emptyMap()
)
