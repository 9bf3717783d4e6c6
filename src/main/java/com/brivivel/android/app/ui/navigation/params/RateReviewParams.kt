/*
 * Parcelable navigation parameters naming a feature, an item id and an item type.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class RateReviewParams(
    val featureId: String,
    val itemId: String,
    val itemType: String
) : ContentParams
