/*
 * Parcelable navigation arguments for an exhibitor screen, carrying the exhibitor and a flag for
 * sending a leave report. The two create overloads differ only in that flag.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
data class ExhibitorParams(
        val exhibitor: Exhibitor,
        val isNeedSendLeaveReport: Boolean
) : ContentParams {

    companion object {
        /**
         * Defaults isNeedSendLeaveReport to false.
         */
        @JvmStatic fun create(exhibitor: Exhibitor): ExhibitorParams {
            return ExhibitorParams(exhibitor, false)
        }

        @JvmStatic fun create(exhibitor: Exhibitor, isNeedSendLeaveReport: Boolean): ExhibitorParams {
            return ExhibitorParams(exhibitor, isNeedSendLeaveReport)
        }
    }
}
