/*
 * Contract for a presenter whose view shows an error, given whether messaging is enabled.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.mvp.Presenter

interface MeetingFailedPresenter : Presenter<MeetingFailedPresenter.View> {
    interface View {
        fun onShowError(messagingEnabled: Boolean)
    }

}
