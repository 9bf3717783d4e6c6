/*
 * Holds a snapshot of one conference participant, filled once in the constructor from a CmmUser
 * and the conference manager. It covers name, node id, raise-hand time, unread chat count,
 * attention mode, and audio and video status. The fields are public and are not refreshed
 * afterwards. matchesFilter tests the saved screen name against a search string.
 */
package app.chat.ui;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.util.ZMConfUtil;

import us.zoom.androidlib.util.CompatUtils;
import us.zoom.androidlib.util.StringUtil;

public class ParticipantInfo {
    public CmmUser user;
    public String screenName;
    public long nodeId;
    public String description;
    public boolean audioOn;
    public boolean videoSending;
    public int unreadChatCount;
    public long audioType = 0;
    public boolean videoSource = true;
    public boolean hideUnreadCount = false;
    public boolean inAttentionMode = false;
    public long raiseHandTimestamp;
    public boolean checked = false;
    public PlaybackTarget playbackTarget = new PlaybackTarget();

    public ParticipantInfo(CmmUser cmmUser) {
        this.user = cmmUser;
        // View-only users who can talk take their raise-hand time from the Q&A buddy with the same
        // node id; if no buddy is found, the timestamp stays 0.
        if (cmmUser.isViewOnlyUserCanTalk()) {
            ZoomQABuddy zoomQABuddyByNodeId = ZMConfUtil.getZoomQABuddyByNodeId(this.user.getNodeId());
            if (zoomQABuddyByNodeId != null) {
                this.raiseHandTimestamp = zoomQABuddyByNodeId.getRaiseHandTimestamp();
            }
        } else {
            this.raiseHandTimestamp = this.user.getRaiseHandTimestamp();
        }
        this.screenName = this.user.getScreenName();
        this.user.getUserFBID();
        this.nodeId = this.user.getNodeId();
        this.checked = false;
        // The unread count is the array's length, and a null array counts as 0.
        String[] unreadChatMessagesByUser = ConfMgr.getInstance().getUnreadChatMessagesByUser(this.nodeId, false);
        if (unreadChatMessagesByUser == null) {
            this.unreadChatCount = 0;
        } else {
            // Only the field initializer has run by this point, so hideUnreadCount is false here
            // and the full length is used.
            this.unreadChatCount = !this.hideUnreadCount ? unreadChatMessagesByUser.length : 0;
        }
        this.inAttentionMode = this.user.isInAttentionMode();
        ConfAppProtos.CmmAudioStatus audioStatusObj = this.user.getAudioStatusObj();
        // Without an audio status, audioOn stays false and audioType stays 0.
        if (audioStatusObj != null) {
            this.audioOn = !audioStatusObj.getIsMuted();
            this.audioType = audioStatusObj.getAudiotype();
        }
        ConfAppProtos.CmmVideoStatus videoStatusObj = this.user.getVideoStatusObj();
        // Without a video status, videoSending stays false and videoSource stays true.
        if (videoStatusObj != null) {
            this.videoSending = videoStatusObj.getIsSending();
            this.videoSource = videoStatusObj.getIsSource();
        }
    }

    public boolean matchesFilter(String filter) {
        // When StringUtil.m accepts the filter, the name check is skipped and the participant
        // matches.
        if (!StringUtil.m(filter)) {
            String name = this.screenName;
            if (name == null) {
                name = "";
            }
            // Only the name is lowercased, so the filter must already be lowercase. For example,
            // the name "Ann Lee" matches "lee" but not "Lee", and a null name is treated as empty.
            if (!name.toLowerCase(CompatUtils.a()).contains(filter)) {
                return false;
            }
        }
        return true;
    }
}
