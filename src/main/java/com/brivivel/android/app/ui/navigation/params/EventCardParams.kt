/*
 * Parcelable navigation arguments for an event card screen. Both companion factories take eventId
 * from the event's own id(), so the id and the event always match, and they differ only in whether
 * an event code is carried.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.events.Event
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
data class EventCardParams(
        val eventId: String,
        val event: Event,
        val providedEventCode: String?
) : ContentParams {

    companion object {

        @JvmStatic fun forSimpleEvent(event: Event): EventCardParams
                = create(event.id(), event, null)

        /**
         * Only this path can set providedEventCode, and even here the caller may pass null.
         */
        @JvmStatic fun forHiddenEvent(discoveredEvent: Event, eventCode: String?): EventCardParams
                = create(discoveredEvent.id(), discoveredEvent, eventCode)

        private fun create(eventId: String, event: Event, providedEventCode: String?): EventCardParams
                = EventCardParams(eventId, event, providedEventCode)
    }
}
