/*
 * Wraps Zoom SDK internals in static helpers: a UI-mode flag that can be toggled and pushed to the
 * SDK, webinar audio and Q&A checks, the active sharer's ID, and breakout-room lookups and
 * leaving. The activity itself only passes true to the same SDK call on creation and then closes
 * at once.
 */
package com.brivivel.zoom

import android.os.Bundle
import com.zipow.videobox.confapp.ConfMgr
import com.zipow.videobox.confapp.bo.BOUtil
import us.zoom.androidlib.app.ZMActivity
import us.zoom.sdk.InMeetingBOController
import us.zoom.sdk.InMeetingService
import us.zoom.sdk.ZoomSDK

/** Class container for some no-public Zoom SDK APIs. */
class ZoomCustomUIHealer : ZMActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZoomSDK.c().e().d(true)
        finish()
    }

    companion object {
        private var startInCustomUI = true

        /**
         * Switch for windows drawing mode.
         */
        fun switchUIModeForWebinar(): Boolean {
            // Returns the previous value: starting from true, the flag becomes false and the call
            // returns true.
            startInCustomUI = !startInCustomUI
            return !startInCustomUI
        }

        fun tweakUIMode() {
            ZoomSDK.c().e().d(startInCustomUI)
        }

        /**
         * Turns the attendee's audio session on or off.
         */
        fun setWebinarAttendeeSpeakers(enabled: Boolean) {
            val confMgr = ConfMgr.getInstance()
            // Without a self entry in the conference nothing changes, and a missing audio object
            // is skipped as well.
            if (confMgr.getMyself() == null) {
                return
            }
            val audioObj = confMgr.getAudioObj()
            if (audioObj != null) {
                audioObj.turnOnOffAudioSession(enabled)
            }
        }

        fun isQAEnabled(inMeetingService: InMeetingService): Boolean {
            if (inMeetingService.g()) {
                val cmmConfContext = ConfMgr.getInstance().getConfContext()
                val isQANDAOff = cmmConfContext?.isQANDAOFF
                // A null conference context or flag counts as disabled, as does g() returning
                // false.
                return isQANDAOff != null && !isQANDAOff
            }
            return false
        }

        fun getWebinarSharingUserId(): Long? {
            // Yields null when there is no share object or the ID is zero or negative, so 0
            // becomes null.
            return ConfMgr.getInstance().getShareObj()?.getActiveUserID()?.takeIf { it > 0 }
        }

        fun checkBreakoutRoomStatus(): Boolean {
            // The status check runs before the query that supplies the result.
            BOUtil.checkBOStatus()
            return BOUtil.isInBOMeeting()
        }

        fun leaveBreakoutRoom(roomController: InMeetingBOController) {
            if (roomController.e()) {
                val myAttendee = roomController.c()
                val flag = myAttendee?.a()
                // Leaving happens only when e() is true and a() on c() gives null, which includes
                // c() being null.
                if (flag == null) {
                    BOUtil.leaveBO()
                }
            }
        }

        fun getBreakoutRoomName(roomController: InMeetingBOController): String {
            return when {
                // e() is tested first, so argument 2 wins over 1 when both hold; otherwise the
                // name is empty.
                roomController.e() -> BOUtil.getMyBOMeetingName(2)
                roomController.a() -> BOUtil.getMyBOMeetingName(1)
                else -> ""
            }
        }
    }
}
