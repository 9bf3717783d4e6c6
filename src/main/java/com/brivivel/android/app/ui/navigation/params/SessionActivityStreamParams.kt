/*
 * Parcelable navigation parameters naming a session by id, along with a title.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionActivityStreamParams(
    val sessionId: String,
    val title: String
) : ContentParams
