/*
 * Exposes the local user's meeting audio through the SDK audio interface, querying the ConfMgr
 * singleton on each call and keeping no fields. Methods first check for an active conference, then
 * look up the audio session, the local user and that user's audio status, stopping at the first
 * one missing. Integer results are 1 on success and 2, 6 or 8 on the various early exits and
 * failed calls.
 */
package app.meeting;

import com.zipow.videobox.confapp.AudioSessionMgr;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;

import app.meeting.core.util.ConfStateChecker;

import us.zoom.sdk.InMeetingAudioController;

public class AudioControllerImpl implements InMeetingAudioController {

	/**
	 * True only inside a conference when the manager allows self-unmute and, for view-only users,
	 * the local user exists and may talk.
	 */
	@Override
	public boolean a() {
		if (!ConfStateChecker.isInConf(false)) {
			return false;
		}
		if (ConfStateChecker.isViewOnly()) {
			CmmUser myself = ConfMgr.getInstance().getMyself();
			// A missing user fails here, whereas c() and f() skip this check on null and return 2
			// at their later user lookup.
			if (myself == null || !myself.isViewOnlyUserCanTalk()) {
				return false;
			}
		}
		return ConfMgr.getInstance().canUnmuteMyself();
	}

	@Override
	public boolean b() {
		if (!ConfStateChecker.isInConf(false)) {
			return false;
		}
		AudioSessionMgr audioSession = ConfMgr.getInstance().getAudioObj();
		if (audioSession == null) {
			return false;
		}
		CmmUser myself = ConfMgr.getInstance().getMyself();
		if (myself == null) {
			return false;
		}
		ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
		if (audioStatus == null) {
			return false;
		}
		return 2L != audioStatus.getAudiotype();
	}

	@Override
	public int c() {
		if (!ConfStateChecker.isInConf(false)) {
			return 2;
		}
		if (ConfStateChecker.isViewOnly()) {
			CmmUser myself = ConfMgr.getInstance().getMyself();
			if (myself != null && !myself.isViewOnlyUserCanTalk()) {
				return 6;
			}
		}
		AudioSessionMgr audioSession = ConfMgr.getInstance().getAudioObj();
		if (audioSession == null) {
			return 2;
		}
		CmmUser myself = ConfMgr.getInstance().getMyself();
		if (myself == null) {
			return 2;
		}
		ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
		if (audioStatus == null) {
			return 2;
		}
		// Type 0 is dropped by switching the session off and type 1 by hanging up the conference
		// status; a false result, a missing status object or any other type gives 8.
		long audioType = audioStatus.getAudiotype();
		if (0L == audioType) {
			if (audioSession.turnOnOffAudioSession(false)) {
				return 1;
			}
			return 8;
		} else if (1L == audioType) {
			CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
			if (confStatus != null && confStatus.hangUp()) {
				return 1;
			}
			return 8;
		} else {
			return 8;
		}
	}

	/**
	 * Unlike the other queries this returns true outside a conference, yet false when the session,
	 * user or status is missing.
	 */
	@Override
	public boolean d() {
		if (!ConfStateChecker.isInConf(false)) {
			return true;
		}
		AudioSessionMgr audioSession = ConfMgr.getInstance().getAudioObj();
		if (audioSession == null) {
			return false;
		}
		CmmUser myself = ConfMgr.getInstance().getMyself();
		if (myself == null) {
			return false;
		}
		ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
		if (audioStatus == null) {
			return false;
		}
		return audioStatus.getIsMuted();
	}

	@Override
	public int e(boolean mute) {
		if (!ConfStateChecker.isInConf(false)) {
			return 2;
		}
		AudioSessionMgr audioSession = ConfMgr.getInstance().getAudioObj();
		if (audioSession == null) {
			return 2;
		}
		CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
		if (confContext == null) {
			return 8;
		}

		long confOption = confContext.getConfOption();

		if (mute) {
			// The flag is set before stopping or starting audio; if that call fails it is reset to
			// getOldMuteMyselfFlag(confOption), so a failed call does not keep the new flag.
			audioSession.setMutebySelfFlag(mute);
			if (!audioSession.stopAudio()) {
				audioSession.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(confOption));
				return 8;
			}
			return 1;
		} else if (ConfMgr.getInstance().canUnmuteMyself()) {
			if (ConfStateChecker.isViewOnly()) {
				CmmUser myself = ConfMgr.getInstance().getMyself();
				if (myself == null) {
					return 2;
				} else if (!myself.isViewOnlyUserCanTalk()) {
					return 6;
				}
			}
			audioSession.setMutebySelfFlag(mute);
			if (!audioSession.startAudio()) {
				audioSession.setMutebySelfFlag(confContext.getOldMuteMyselfFlag(confOption));
				return 8;
			}
			return 1;
		} else {
			return 6;
		}
	}

	/**
	 * Type 0 returns 8 without any call; type 1 is hung up first with its result ignored, then
	 * every non-zero type turns the session on, giving 1 on success and 8 otherwise.
	 */
	@Override
	public int f() {
		if (!ConfStateChecker.isInConf(false)) {
			return 2;
		}
		if (ConfStateChecker.isViewOnly()) {
			CmmUser myself = ConfMgr.getInstance().getMyself();
			if (myself != null && !myself.isViewOnlyUserCanTalk()) {
				return 6;
			}
		}
		AudioSessionMgr audioSession = ConfMgr.getInstance().getAudioObj();
		if (audioSession == null) {
			return 2;
		}
		CmmUser myself = ConfMgr.getInstance().getMyself();
		if (myself == null) {
			return 2;
		}
		ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
		if (audioStatus == null) {
			return 2;
		}
		long audioType = audioStatus.getAudiotype();
		if (0L != audioType) {
			if (1L == audioType) {
				CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
				if (confStatus != null) {
					confStatus.hangUp();
				}
			}
			if (audioSession.turnOnOffAudioSession(true)) {
				return 1;
			}
		}
		return 8;
	}

}
