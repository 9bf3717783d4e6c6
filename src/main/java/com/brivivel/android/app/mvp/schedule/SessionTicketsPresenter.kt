package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.mvp.Presenter

/**
 * Id of a feature item, such as a session.
 */
typealias FeatureId = String

interface SessionTicketsPresenter : Presenter<SessionTicketsPresenter.View> {

    /**
     * Stores the session before the base attach runs, because subscriptions are set up from it.
     */
    fun attachView(
        view: View,
        sessionId: FeatureId
    )

    interface View {
        // Called on the main thread with the latest ticket list each time the schedule emits.
        fun onTicketsReceived(tickets: List<SessionTicket>)
    }
}
