/*
 * Shows playback position, duration and a seek bar with buffered progress, and reports seeks made
 * by the user. Times are treated as milliseconds (ONE_SECOND is 1000), and the bar runs from 0 to
 * 1000, so progress is thousandths of the duration. While the user drags, setCurrentPosition is
 * ignored and position follows the thumb. On release, onSeekTo gets the start and end positions.
 * The bar is enabled only when the duration is positive and the view is not minimized.
 */
package com.brivivel.android.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.brivivel.android.app.R
import java.util.concurrent.atomic.AtomicBoolean

class PlayerRewindBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var onSeekInProgress: ((isSeekInProgress: Boolean) -> Unit)? = null
    var onSeekTo: ((from: Long, to: Long) -> Unit)? = null

    private val positionView: TextView
    private val durationView: TextView
    private val seekBar: SeekBar

    private var duration = 0L
    var position = 0L
        private set
    private var buffered = 0L

    private var tracking = false

    /**
     * compareAndSet in showMinimized makes repeated calls with the same value do nothing.
     */
    private var minimized = AtomicBoolean()

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.widget_player_rewind_bar, this, false)

        positionView = view.findViewById<TextView>(R.id.current_time_text_view)
        durationView = view.findViewById<TextView>(R.id.duration_text_view)
        seekBar = view.findViewById<SeekBar>(R.id.seek_bar)
        addView(view)

        seekBar.max = 1000
        seekBar.isEnabled = false
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Position at the start of the drag, passed to onSeekTo as the "from" value.
            private var startSeekingPosition = 0L

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                startSeekingPosition = position
                tracking = true
                onSeekInProgress?.invoke(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                tracking = false
                onSeekInProgress?.invoke(false)
                onSeekTo?.invoke(startSeekingPosition, position)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val duration = duration
                if (fromUser && duration > 0) {
                    // Only user changes move position. For example, progress 250 with a duration
                    // of 120000 gives 30000, shown as "0:30".
                    position = progress * duration / seekBar.max
                    positionView.text = toTime(position)
                }
            }
        })
    }

    /**
     * Formats as minutes:seconds with seconds zero-padded and minutes unbounded. For example,
     * 125000 gives "2:05" and 5000 gives "0:05".
     */
    private fun toTime(time: Long): String {
        val text = if (time / ONE_MINUTE > 0) {
            val minutes = time / ONE_MINUTE
            val seconds = time % ONE_MINUTE / ONE_SECOND
            "$minutes:${String.format("%02d", seconds)}"
        } else {
            val seconds = time % ONE_MINUTE / ONE_SECOND
            "0:${String.format("%02d", seconds)}"
        }
        return text
    }

    /**
     * Maps position and buffered onto the 0 to 1000 scale. A zero or negative duration resets both
     * bars instead of dividing by it.
     */
    private fun updateProgress() {
        val duration = duration
        if (duration > 0) {
            seekBar.progress = (position * seekBar.max / duration).toInt()
            seekBar.secondaryProgress = (buffered * seekBar.max / duration).toInt()
        } else {
            seekBar.progress = 0
            seekBar.secondaryProgress = 0
        }
    }

    fun setBuffering(position: Long) {
        buffered = position
        updateProgress()
    }

    fun setCurrentPosition(position: Long) {
        // Player updates are dropped while dragging so they do not move the thumb under the user.
        if (!tracking) {
            this.position = position
            positionView.text = toTime(position)
            updateProgress()
        }
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        durationView.text = toTime(duration)
        updateProgress()
        // The same enable rule is applied in showMinimized, so both paths agree.
        seekBar.isEnabled = duration > 0 && !minimized.get()
        seekBar.requestLayout()
    }

    // Public Api

    fun showMinimized(minimized: Boolean) {
        if (this.minimized.compareAndSet(!minimized, minimized)) {
            positionView.visibility = if (minimized) View.GONE else View.VISIBLE
            durationView.visibility = if (minimized) View.GONE else View.VISIBLE
            seekBar.isEnabled = duration > 0 && !minimized
            seekBar.requestLayout()
            // The background is hidden by alpha rather than removed, so setting 255 brings it
            // back.
            background.alpha = if (minimized) 0 else 255
        }
    }

    companion object {
        private const val ONE_MINUTE = 60 * 1000L
        private const val ONE_SECOND = 1000L
    }
}
