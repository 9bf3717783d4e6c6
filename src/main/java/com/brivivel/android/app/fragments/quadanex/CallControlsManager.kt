/*
 * Shows and hides a call's toolbar and leave button when the base appearance manager calls
 * animateShow or animateHide, and can also report the new visibility to onShowControls before the
 * views move.
 */
package com.brivivel.android.app.fragments.quadanex

import android.view.View
import android.widget.ImageView
import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.schedule.stream.BaseControlsAppearanceManager
import com.brivivel.android.app.widget.PlayerToolbar

class CallControlsManager(
        controlsLayout: View,
        private val isWithStatusBarControl: Boolean,
        private val onShowControls: (Boolean) -> Unit
) : BaseControlsAppearanceManager(controlsLayout) {

    val meetingToolbar: PlayerToolbar = findControl(R.id.meeting_toolbar)
    val leaveButton: ImageView = findControl(R.id.meeting_button_leave)

    override fun animateHide() {
        // The callback gets false on hide and true on show, and is skipped when
        // isWithStatusBarControl is false.
        if (isWithStatusBarControl) onShowControls(false)
        leaveButton.slideOut(true)
        meetingToolbar.slideOut(false)
    }

    override fun animateShow() {
        if (isWithStatusBarControl) onShowControls(true)
        leaveButton.slideIn()
        meetingToolbar.slideIn()
    }

}
