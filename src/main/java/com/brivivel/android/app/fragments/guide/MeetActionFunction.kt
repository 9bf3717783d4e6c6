/*
 * Adapts QuadaNexActionsPresenter to a Function1 so a caller that holds only a function can
 * forward a QuadaNexMenuItem to onMeetAction; the class is internal to its module.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.fragments.quadanex.QuadaNexMenuItem
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter

/**
 * Reference to [QuadaNexActionsPresenter.onMeetAction] method
 */
internal class MeetActionFunction(val presenter: QuadaNexActionsPresenter) : Function1<QuadaNexMenuItem, Unit> {

    override fun invoke(meetAction: QuadaNexMenuItem) {
        presenter.onMeetAction(meetAction)
    }

}
