/*
 * Contract between a presenter and its view for an organization's details. init takes the
 * organization id, and the view then receives tag items and exhibitor or sponsor details.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.mvp.Presenter

interface MeetingOrganizationPresenter : Presenter<MeetingOrganizationPresenter.View> {

    interface View {
        fun onTagsUpdated(items : List<DetailsItem>)
        fun onDetailsUpdated(exhibitor: Exhibitor)
        /**
         * This is an overload of the exhibitor callback, so the view implements one handler for
         * each organization kind.
         */
        fun onDetailsUpdated(sponsor: Sponsor)
    }

    fun init(organizationId: String)
}
