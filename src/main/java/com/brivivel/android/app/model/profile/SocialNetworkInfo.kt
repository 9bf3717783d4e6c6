package com.brivivel.android.app.model.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Profile data received from a social network.
 */
@Parcelize
data class SocialNetworkInfo(
        val userId: String = "",
        val imageUrl: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val profileUrl: String = "",
        val position: String = "",
        val company: String = ""
) : Parcelable
