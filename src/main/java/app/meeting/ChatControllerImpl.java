/*
 * Reports through a() whether chat is off: true outside a conference, otherwise the conference
 * context's chat-off flag, defaulting to false when no context exists.
 */
package app.meeting;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;

import app.meeting.core.util.ConfStateChecker;

import us.zoom.sdk.InMeetingChatController;

public class ChatControllerImpl implements InMeetingChatController {

	@Override
	public boolean a() {
		if (!ConfStateChecker.isInConf(false)) {
			return true;
		}
		CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
		boolean chatOff = false;
		if (confContext != null) {
			chatOff = confContext.isChatOff();
		}
		return chatOff;
	}

}
