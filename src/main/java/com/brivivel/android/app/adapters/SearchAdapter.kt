/*
 * Builds the search results adapter from the same six content kinds as FavoritesAdapter, with the
 * delegates created without controllers, plus an extra delegate for about sections. Clicks on
 * about sections go to the same listener as the other items.
 */
package com.brivivel.android.app.adapters

import android.content.Context

import androidx.core.util.Consumer

import com.brivivel.android.app.adapters.delegates.AboutSectionDelegate
import com.brivivel.android.app.adapters.delegates.AttendeeDelegate
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate
import com.brivivel.android.app.adapters.delegates.PlaceDelegate
import com.brivivel.android.app.adapters.delegates.SessionDelegate
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate
import com.brivivel.android.app.adapters.delegates.SponsorDelegate

class SearchAdapter(context: Context) : BaseFeatureItemsAdapter(context,
        SponsorDelegate.create(context),
        SpeakerDelegate.create(context),
        ExhibitorDelegate.create(context),
        SessionDelegate.searchingSession(context),
        PlaceDelegate.create(context),
        AttendeeDelegate.create(context)
) {

    private val aboutSectionDelegate: AboutSectionDelegate = AboutSectionDelegate.create(context)

    init {
        delegatesManager.addDelegate(8, false, aboutSectionDelegate)
    }

    override fun setOnItemClickListener(listener: Consumer<Any>) {
        super.setOnItemClickListener(listener)
        // Called after super, so both the base items and the about sections report taps to this
        // one consumer.
        aboutSectionDelegate.setClickListener { section -> listener.accept(section) }
    }
}
