/*
 * Forwards a selected QuadaNexMenuItem to QuadaNexActionsPresenter.onMeetAction, exposing the
 * presenter as a (QuadaNexMenuItem) -> Unit callback.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.fragments.quadanex.QuadaNexMenuItem
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter

class QuadaNexActionRelay(private val presenter: QuadaNexActionsPresenter) : (QuadaNexMenuItem) -> Unit {
    override fun invoke(action: QuadaNexMenuItem) = presenter.onMeetAction(action)
}
