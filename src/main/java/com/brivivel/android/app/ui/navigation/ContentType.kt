/*
 * Parcelable key for a navigation destination, typed by its parameters; only the id string is
 * stored and compared.
 */
package com.brivivel.android.app.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentType<out Params : ContentParams>(val id: String) : Parcelable {
    companion object {
        @JvmStatic
        fun <Params : ContentParams> create(id: String): ContentType<Params> = ContentType(id)
    }
}
