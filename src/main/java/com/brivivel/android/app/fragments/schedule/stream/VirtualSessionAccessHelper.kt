/*
 * Drives the countdown and join panel for a virtual session as the view half of the presenter
 * contract. Each presenter callback shows or hides the title, description, timer, message and join
 * button, and fills in their text. User taps and some state changes go back to the owner through
 * four nullable lambdas, and any lambda left unassigned is skipped. Each callback touches only
 * some of the views, so the panel shows whatever the earlier calls left in place.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.brivivel.android.app.R
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.widget.BrivivelButton

import org.threeten.bp.LocalDateTime

class VirtualSessionAccessHelper(
    view: View
) : VirtualSessionAccessPresenter.View {

    /**
     * Application context, used only to resolve the fallback strings in the after-session
     * callbacks; the other methods read the context from the individual views.
     */
    private val context = view.context.applicationContext
    /**
     * Gets false when the user taps the join button and true when it comes from onAutoJoin.
     */
    var onJoin: ((autoJoin: Boolean) -> Unit)? = null
    var onCancelJoin: (() -> Unit)? = null
    var onOpened: (() -> Unit)? = null
    var onSessionEnded: (() -> Unit)? = null

    private val countDownTitle = view.findViewById<TextView>(R.id.countdown_text_title)
    private val countDownDescription = view.findViewById<TextView>(R.id.countdown_text_description)
    private val countDownMessage = view.findViewById<TextView>(R.id.countdown_text_message)

    private val timer = view.findViewById<View>(R.id.countdown_timer)
    private val timerHours = view.findViewById<TextView>(R.id.countdown_timer_hours)
    private val timerHoursSeparator = view.findViewById<TextView>(R.id.countdown_timer_hours_separator)
    private val timerMinutes = view.findViewById<TextView>(R.id.countdown_timer_minutes)
    private val timerMinutesSeparator = view.findViewById<TextView>(R.id.countdown_timer_minutes_separator)
    private val timerSeconds = view.findViewById<TextView>(R.id.countdown_timer_seconds)

    private val joinButton = view.findViewById<BrivivelButton>(R.id.countdown_button_join)

    // Shows the formatted value with the number itself in white and at double size
    private fun setTime(textView: TextView, stringId: Int, number: Int) {
        val numberString = number.toString()
        textView.isVisible = true
        // The colour span is applied first and the size span is applied to that result. Both are
        // keyed on the decimal text of the number, so the part of the text that Utils.textSpan
        // matches gets both styles.
        textView.text = Utils.textSpan(Utils.textSpan(textView.context.getString(stringId, number), numberString, ForegroundColorSpan(Color.WHITE)), numberString, RelativeSizeSpan(2f))
    }

    /**
     * Reduces the panel to a single message line. The click listener is cleared so the cancel
     * action set in onSessionJoin cannot fire on this text.
     */
    private fun showMessageAfterSession(message: String) {
        countDownTitle.isVisible = false
        countDownDescription.isVisible = false
        timer.isVisible = false
        joinButton.isVisible = false
        countDownMessage.isVisible = true
        countDownMessage.setOnClickListener(null)
        countDownMessage.text = message
    }

    /**
     * A tap on the join button joins with autoJoin false. The auto-join description and the cancel
     * link show only while inSeconds is above zero, and both are hidden at 0.
     */
    override fun onSessionJoin(inSeconds: Int) {
        timer.isVisible = false
        joinButton.isVisible = true
        joinButton.setOnClickListener { onJoin?.invoke(false) }

        countDownTitle.isVisible = true
        countDownTitle.setText(R.string.live_session)
        // Tints the text of R.string.live inside the title with red_300.
        Utils.textTint(countDownTitle, countDownTitle.context.getString(R.string.live), ContextCompat.getColor(countDownTitle.context, R.color.red_300))

        countDownDescription.isVisible = inSeconds > 0
        var text: CharSequence = countDownDescription.context.getString(R.string.count_autojoin, inSeconds)
        // Highlight the remaining seconds and everything after them
        val index = text.indexOf(inSeconds.toString())
        // indexOf gives -1 when the number's digits do not appear in the formatted string, and the
        // text is then left plain. It matches the first occurrence, so for "Joining in 5 seconds"
        // the highlight covers "5 seconds".
        if (index >= 0) {
            text = Utils.textSpan(text, text.substring(index), ForegroundColorSpan(Color.WHITE))
        }
        countDownDescription.text = text

        countDownMessage.isVisible = inSeconds > 0
        countDownMessage.setText(android.R.string.cancel)
        countDownMessage.setOnClickListener { onCancelJoin?.invoke() }
    }

    override fun onAutoJoin() {
        // Sends the presenter's auto-join decision as true, which the owner can tell apart from a
        // button tap.
        onJoin?.invoke(true)
    }

    override fun onCountDown(hours: Int, minutes: Int, seconds: Int) {
        countDownTitle.isVisible = true
        countDownTitle.setText(R.string.session_starts_in)
        timer.isVisible = true
        // Hours hide at zero. Minutes hide only when hours are also zero, so 1h 0m 5s still shows
        // a zero-minute field. Seconds always show. setTime makes each field visible again when it
        // has a value.
        if (hours == 0) {
            timerHours.isVisible = false
            timerHoursSeparator.isVisible = false
        } else {
            timerHoursSeparator.isVisible = true
            setTime(timerHours, R.string.count_down_hours, hours)
        }
        if (hours == 0 && minutes == 0) {
            timerMinutes.isVisible = false
            timerMinutesSeparator.isVisible = false
        } else {
            timerMinutesSeparator.isVisible = true
            setTime(timerMinutes, R.string.count_down_minutes, minutes)
        }
        setTime(timerSeconds, R.string.count_down_seconds, seconds)
    }

    override fun onSessionOpened() {
        // onOpened runs before the join button appears, and the countdown views are left as they
        // were.
        onOpened?.invoke()
        joinButton.isVisible = true
        joinButton.setOnClickListener { onJoin?.invoke(false) }
    }

    /**
     * Hides the button and the timer. It then shows the formatted start date as a message that
     * cannot be clicked, under the "scheduled" description.
     */
    override fun onSessionStartAt(date: LocalDateTime) {
        joinButton.isVisible = false

        countDownTitle.isVisible = false
        timer.isVisible = false
        countDownMessage.isVisible = true
        countDownMessage.setOnClickListener(null)
        countDownMessage.text = TimeUtils.formatLocalDate(countDownMessage.context, date)

        countDownDescription.isVisible = true
        countDownDescription.setText(R.string.session_scheduled)

    }

    override fun onSessionEnded(message: String?) {
        // The owner is notified before the panel switches. A null message falls back to the
        // default ended text.
        onSessionEnded?.invoke()
        showMessageAfterSession(message ?: context.getString(R.string.session_ended))
    }

    override fun onVODReady(message: String?) {
        // Here the panel switches first and onOpened runs after it, which is the reverse of the
        // order in onSessionEnded.
        showMessageAfterSession(message ?: context.getString(R.string.recording_will_be_soon))
        onOpened?.invoke()
    }

    /**
     * The fallback text takes both formatted times as format arguments, start first.
     */
    override fun onVODAvailable(fromTime: LocalDateTime, toTime: LocalDateTime, message: String?) {
        showMessageAfterSession(
            message ?: context.getString(
                R.string.recording_will_be_at,
                TimeUtils.formatLocalDate(context, fromTime),
                TimeUtils.formatLocalDate(context, toTime))
        )
    }

    override fun onSessionAttendees(attendeesCount: Int) {
        // Overwrites whatever description an earlier callback set, and hides it when there are no
        // attendees.
        countDownDescription.isVisible = attendeesCount > 0
        countDownDescription.text = countDownDescription.context.getString(R.string.join_with_others, attendeesCount)
    }
}
