/*
 * Wraps one Place as a parcelable navigation parameter; the static create factory only forwards
 * its argument to the constructor.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.Place
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceParams(val place: Place): ContentParams {
    companion object {
        @JvmStatic
        fun create(place: Place): PlaceParams {
            return PlaceParams(place)
        }
    }
}
