/*
 * Decides whether to offer the signed-in attendee a prompt to share the virtual event link when
 * they speak at the session being viewed. checkSpeaker stores the session id, then in a coroutine
 * passes three gates: the prompt has not been shown during this presenter's lifetime, the session
 * has not been dismissed before (a persisted collection of ids), and the stream is not finished.
 * If all pass, it loads the attendee, matches their speaker personas against the session, and
 * hands the view a share chooser intent.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.content.Intent

import kotlinx.coroutines.launch

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.Persona
import com.brivivel.android.app.model.config.EventConfigDetails
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.endTimeRelativeTo
import com.brivivel.android.app.model.features.items.getStream
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class SpeakerModePresenterImpl(val attendeeProvider: UserAttendeeProvider,
                               private val appSettingsProvider: AppSettingsProvider,
                               private val appConfigsProvider: AppConfigsProvider,
                               private val persister: Persister)
    : BasePresenterKt<SpeakerModePresenter.View>(), SpeakerModePresenter {

    /**
     * Set by checkSpeaker, so isSpeakerPopupIgnored and onNotificationDismissed act on the last
     * session checked.
     */
    private var sessionId: String? = null
    /**
     * Set only by onNotificationShown and kept only in memory, so it blocks repeat prompts for
     * this presenter alone, unlike the persisted dismissals.
     */
    internal var notificationShown = false

    private fun findEventName(): String? {
        return (appConfigsProvider.getAppStageConfig()?.data() as? EventConfigDetails)
                ?.card()
                ?.name()
    }

    /**
     * Returns false when no session has been checked yet or nothing is stored.
     */
    internal fun isSpeakerPopupIgnored(): Boolean {
        return sessionId?.let { persister.load(StorageKeys.HIDDEN_SPEAKER_MODE_NOTIFICATIONS)?.contains(it) } ?: false
    }

    /**
     * Finished once end time plus playtimeAfter minutes is before now: an end of 10:00 with
     * playtimeAfter 30 counts as finished only after 10:30. A stream of neither type, or one
     * without settings, falls through to true, so no prompt is shown.
     */
    internal fun isStreamFinished(session: Session): Boolean {
        return (session.getStream() as? BrivivelStream)?.settings?.let {
            val now = LocalDateTime.now()
            val sessionEndTime = session.endTimeRelativeTo(ZoneId.systemDefault()).plusMinutes(it.playtimeAfter.toLong())
            sessionEndTime.isBefore(now)
        } ?: (session.getStream() as? RtmpStream)?.settings?.let {
            val now = LocalDateTime.now()
            val sessionEndTime = session.endTimeRelativeTo(ZoneId.systemDefault()).plusMinutes(it.playtimeAfter.toLong())
            sessionEndTime.isBefore(now)
        } ?: true
    }

    /**
     * The event name may be null; it is used as both the share title and the chooser heading.
     */
    private fun showNotification() {
        val eventName = findEventName()
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, appSettingsProvider.hubSettings.virtualEventUrl)
            putExtra(Intent.EXTRA_TITLE, eventName)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, eventName)
        view?.onShowSpeakerModeNotification(shareIntent)
    }

    /**
     * Only speaker personas count, and the first whose docId is among the session's speakers is
     * enough.
     */
    internal fun showNotificationIfSpeaker(attendee: Attendee, session: Session) {
        val persona = attendee.personas().filterIsInstance<Persona.SpeakerPersona>()
                .firstOrNull { persona -> session.speakers().contains(persona.docId) }
        if (persona != null)  {
            showNotification()
        }
    }

    override fun checkSpeaker(session: Session) {
        sessionId = session.id()
        launch {
            if (!notificationShown && !isSpeakerPopupIgnored() && !isStreamFinished(session) ) {
                val attendee = attendeeProvider.attendee()
                if (attendee != null) {
                    showNotificationIfSpeaker(attendee, session)
                }
            }
        }
    }

    override fun onAttach() {
        attendeeProvider.reload()
    }

    /**
     * Adding the id makes isSpeakerPopupIgnored return true for this session from then on; orEmpty
     * starts a new collection on first dismissal.
     */
    override fun onNotificationDismissed() {
        launch {
            sessionId?.let { id ->
                persister.save(StorageKeys.HIDDEN_SPEAKER_MODE_NOTIFICATIONS,
                        persister.load(StorageKeys.HIDDEN_SPEAKER_MODE_NOTIFICATIONS)
                                .orEmpty().plus(id))
            }
        }
    }

    override fun onNotificationShown() {
        notificationShown = true
    }

}
