/*
 * Parcelable navigation arguments for an events list, pairing a list type from
 * EventsListPresenter.View.Type with a checkout flag. The named presets fix both values, so a
 * caller picks a list without spelling out the flag.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.mvp.events.EventsListPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

@Parcelize
data class EventsListParams(
        val type: EventsListPresenter.View.Type,
        val showCheckout: Boolean
) : ContentParams {

    companion object {

        @JvmStatic fun featuredEvents(): EventsListParams
                = create(EventsListPresenter.View.Type.FEATURED, false)

        @JvmStatic fun upcomingEvents(): EventsListParams
                = create(EventsListPresenter.View.Type.UPCOMING, false)

        @JvmStatic fun pastEvents(): EventsListParams
                = create(EventsListPresenter.View.Type.PAST, false)

        /**
         * Of the four presets, only attended events turns showCheckout on.
         */
        @JvmStatic fun attendedEvents(): EventsListParams
                = create(EventsListPresenter.View.Type.ATTENDED, true)

        /**
         * This builder is public, so callers can pair any type with either flag value, beyond the
         * four presets above.
         */
        @JvmStatic fun create(type: EventsListPresenter.View.Type, showCheckout: Boolean): EventsListParams
                = EventsListParams(type, showCheckout)

    }
}
