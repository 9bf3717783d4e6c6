/*
 * Turns a chosen OrganizationRepresentative into a call to QuadaNexActionsPresenter.startMeeting,
 * so the presenter can serve as an (OrganizationRepresentative) -> Unit listener.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter

class MeetingStarter(
        private val presenter: QuadaNexActionsPresenter) : (OrganizationRepresentative) -> Unit {

    override fun invoke(representative: OrganizationRepresentative) {
        presenter.startMeeting(representative)
    }
}
