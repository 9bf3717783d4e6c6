package app.chat.ui;

import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.util.ZMConfUtil;

import java.io.Serializable;

/** A webinar attendee as the attendee action menu sees it, read from the attendee's Q&A buddy. */
public class AttendeeItem2 implements Serializable {
    public long nodeID;
    public String jid;
    public String name;
    /** A row that stands for no one (e.g. a section label): it gets no actions. */
    public boolean isPlaceholder;
    public boolean isSupportTempTalk;
    public boolean isAllowTalked;
    public boolean isTelephone;
    public boolean audioOn;
    /** 2 when the attendee has no audio. */
    public long audioType = 2L;

    public AttendeeItem2(ZoomQABuddy buddy) {
        this.nodeID = buddy.getNodeID();
        this.jid = buddy.getJID();
        this.name = buddy.getName();
        this.isSupportTempTalk = buddy.isSupportTempTalk();
        this.isAllowTalked = buddy.isAttendeeCanTalk();
        this.isTelephone = buddy.isTelephone();
        ConfAppProtos.CmmAudioStatus status = ZMConfUtil.getCmmAudioStatus(nodeID);
        if (status != null) {
            this.audioOn = !status.getIsMuted();
            this.audioType = status.getAudiotype();
        }
    }
}
