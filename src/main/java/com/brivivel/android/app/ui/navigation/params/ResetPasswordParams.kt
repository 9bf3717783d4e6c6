/*
 * Parcelable navigation parameters for a two-step password reset, made of the email and a flag
 * that is true only for the first step.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResetPasswordParams(
    val email: String,
    val firstStep: Boolean
) : ContentParams {
    companion object {

        /**
         * Private, so callers can only build these through firstStep and secondStep, which pass
         * true and false.
         */
        @JvmStatic
        private fun create(email: String, firstStep: Boolean): ResetPasswordParams {
            return ResetPasswordParams(email, firstStep)
        }

        @JvmStatic
        fun firstStep(email: String): ResetPasswordParams {
            return create(email, true)
        }

        @JvmStatic
        fun secondStep(email: String): ResetPasswordParams {
            return create(email, false)
        }
    }
}
