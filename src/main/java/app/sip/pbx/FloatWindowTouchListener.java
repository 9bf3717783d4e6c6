/*
 * Lets the user drag a floating window and treats a short press on it as a tap. ACTION_DOWN
 * records the pointer and the time. ACTION_MOVE re-centres the window under the finger through the
 * controller's WindowManager layout params. ACTION_UP saves the window position to preferences. A
 * tap also expands or collapses the controller, depending on the PBX and CUL flags, and then
 * schedules a HidePanelTask. The controller's hidePending flag must be false for a tap to act, and
 * the tap itself sets it. The value returned tells Android whether the event was consumed.
 */
package app.sip.pbx;

import android.view.MotionEvent;
import android.view.View;

import app.sip.ui.SipCallConfig;
import app.sip.ui.SipCallManager;

import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.ZMPhoneUtils;

public class FloatWindowTouchListener implements View.OnTouchListener {

    public final FloatWindowController controller;

    public boolean moved;
    public int lastRawX;
    public int lastRawY;
    public int viewHeight;

    public long downTime;
    public long upTime;

    public FloatWindowTouchListener(FloatWindowController controller) {
        this.controller = controller;
        downTime = 0;
        upTime = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no window view attached there is nothing to move, so the event is left to other
        // handlers.
        if (controller.view == null) {
            return false;
        }
        viewHeight = controller.view.getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            moved = false;

            downTime = System.currentTimeMillis();
            // reset x and y
            lastRawX = (int) event.getRawX();
            lastRawY = (int) event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moved = true;

            // Pointer jitter under 10 px in both axes is consumed without a relayout, so the
            // window does not twitch. The last position is not updated here, so small steps add up
            // until one axis passes 10 px.
            if (Math.abs(lastRawX - event.getRawX()) < 10.0F
                    && Math.abs(lastRawY - event.getRawY()) < 10.0F) {
                return moved;
            }
            lastRawX = (int) event.getRawX();
            lastRawY = (int) event.getRawY();
            // Centres the window on the finger, e.g. rawX 500 with viewWidth 200 gives x = 400.
            // The y value also subtracts the status bar offset.
            controller.layoutParams.x = (int) event.getRawX() - controller.viewWidth / 2;
            controller.layoutParams.y = (int) event.getRawY() - viewHeight / 2 - controller.statusBarOffset;
            controller.windowManager.updateViewLayout(controller.view, controller.layoutParams);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upTime = System.currentTimeMillis();
            // check down and up time
            if (upTime - downTime > 100.0) {
                moved = true;
            } else {
                moved = false;
            }

            // save position
            int x = controller.layoutParams.x;
            int y = controller.layoutParams.y;
            // Stored as "x,y" text, e.g. "400,120", after every release, taps included.
            PreferenceUtil.saveStringValue("PBX_FLOAT_WINDOW_LOCATION", String.valueOf(x) + "," + String.valueOf(y));

            // hidePending stops a second tap from acting again while a hide is already scheduled.
            if (!moved && !controller.hidePending) {
                controller.hidePending = true;
                boolean wasSwitchToWindow = SipCallConfig.getInstance().switchedToWindow;
                boolean isCallActive = controller.isCallActive();
                boolean isInMeeting = ZMPhoneUtils.isInMeetingUI();
                boolean culY = SipCallManager.getInstance().isCulEnabled();
                boolean pbxOn = SipCallManager.getInstance().isPbxEnabled();
                // With both flags on, a tap collapses during a meeting and otherwise expands for
                // an active call or a switched-to-window state. PBX alone collapses and CUL alone
                // expands.
                if (pbxOn && culY) {
                    if (isInMeeting) {
                        controller.collapse();
                    } else if (isCallActive) {
                        controller.expand();
                    } else if (wasSwitchToWindow) {
                        controller.expand();
                    } else {
                        controller.collapse();
                    }
                } else if (pbxOn) {
                    controller.collapse();
                } else if (culY) {
                    controller.expand();
                }
                // The hide task runs 2 seconds after the tap, on the controller's handler.
                controller.handler.postDelayed(new HidePanelTask(controller), 2000L);
            }
        }
        return moved;
    }
}
