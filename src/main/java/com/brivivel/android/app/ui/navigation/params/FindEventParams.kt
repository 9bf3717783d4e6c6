/*
 * Parcelable navigation arguments for finding an event. Which of the two nullable fields are set
 * picks the mode: id only, id plus event, or neither.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.events.Event
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
data class FindEventParams(
        val eventId: String?,
        val event: Event?
) : ContentParams {

    companion object {

        /**
         * Leaves event null, so only the id reaches the receiving screen.
         */
        @JvmStatic fun findSpecial(eventId: String): FindEventParams {
            return create(eventId, null)
        }

        @JvmStatic fun findAndJoin(event: Event): FindEventParams {
            return create(event.id(), event)
        }

        /**
         * Both fields are left null here.
         */
        @JvmStatic fun findAny(): FindEventParams {
            return create(null, null)
        }

        @JvmStatic private fun create(eventId: String?, event: Event?): FindEventParams {
            return FindEventParams(eventId, event)
        }

    }
}
