/*
 * A card that inflates its own speaker layout and acts as the bar's content callback: the bar
 * calls the two animate methods to fade the card in and out with its timing, and callers hook the
 * close and link buttons through the two setters.
 */
package com.brivivel.android.app.widget.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.utils.binding.bindView
import com.google.android.material.snackbar.ContentViewCallback

class SpeakerSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), ContentViewCallback {

    private val linkButton: View by bindView(R.id.speaker_button_link)
    private val closeButton: View by bindView(R.id.speaker_button_close)

    override fun animateContentIn(delay: Int, duration: Int) {
        // delay and duration arrive as Int and are widened to the animator's Long fields before it
        // starts.
        AnimationUtils.fadeIn(this).apply {
            startDelay = delay.toLong()
            this.duration = duration.toLong()
            start()
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        AnimationUtils.fadeOut(this).apply {
            startDelay = delay.toLong()
            this.duration = duration.toLong()
            start()
        }
    }

    init {
        inflate(context, R.layout.layout_snackbar_session_speaker, this)
    }

    fun setOnClose(onClose: (() -> Unit)?) {
        // A null callback still installs a listener that then does nothing on click; each call
        // replaces the previous listener.
        closeButton.setOnClickListener { onClose?.invoke() }
    }

    fun setOnLink(onLink: (() -> Unit)?) {
        linkButton.setOnClickListener { onLink?.invoke() }
    }
}
