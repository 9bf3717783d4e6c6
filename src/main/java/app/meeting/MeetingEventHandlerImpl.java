/*
 * Forwards in-meeting user responses to the ConfMgr singleton: webinar registration details, or a
 * password or join confirmation.
 */
package app.meeting;

import com.zipow.videobox.confapp.ConfMgr;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.sdk.InMeetingEventHandler;

public class MeetingEventHandlerImpl implements InMeetingEventHandler {

	@Override
	public void a(String screenName, String email, boolean cancel) {
		ConfMgr.getInstance().onUserRegisterWebinar(screenName, email, cancel);
	}

	@Override
	public void b(String password, String meetingNumber) {
		// When StringUtil.m(password) is true no password is sent and the join is confirmed for
		// the meeting number.
		if (!StringUtil.m(password)) {
			ConfMgr.getInstance().onUserInputPassword(password, meetingNumber, false);
		} else {
			ConfMgr.getInstance().onUserConfirmToJoin(true, meetingNumber);
		}
	}

}
