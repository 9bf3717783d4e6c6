/*
 * Declares a presenter that checks a session's speaker and asks its view to show a speaker-mode
 * notification with a share intent. The presenter is told when that notification is shown or
 * dismissed.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.content.Intent
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.Presenter

interface SpeakerModePresenter : Presenter<SpeakerModePresenter.View> {
    interface View {
        fun onShowSpeakerModeNotification(shareIntent: Intent)
    }

    fun checkSpeaker(session: Session)
    fun onNotificationShown()
    fun onNotificationDismissed()
}
