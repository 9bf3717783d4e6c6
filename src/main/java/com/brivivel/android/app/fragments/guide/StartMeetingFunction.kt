/*
 * Internal adapter from QuadaNexActionsPresenter to a Function1 over OrganizationRepresentative;
 * invoking it forwards the representative to startMeeting and returns Unit.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter

/**
 * Reference to [QuadaNexActionsPresenter.startMeeting] method
 */
internal class StartMeetingFunction(val presenter: QuadaNexActionsPresenter) : Function1<OrganizationRepresentative, Unit> {

    override fun invoke(representative: OrganizationRepresentative) {
        presenter.startMeeting(representative)
    }

}
