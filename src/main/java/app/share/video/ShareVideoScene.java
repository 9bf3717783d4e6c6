package app.share.video;

import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.view.video.AbsVideoSceneMgr;

/**
 * The shared screen the user may control remotely: the typed characters and keys go to the share session, and
 * the listener (the remote control's pointer) hears each moved offset.
 */
public class ShareVideoScene extends VideoScene {
    /** Key 0 deletes a character, 1 is a line feed. */
    public static final int KEY_DELETE = 0;
    public static final int KEY_ENTER = 1;

    public ShareSessionMgr shareSessionMgr;
    /** Hears the content's offset move, after it is applied. */
    public Runnable offsetListener;

    public ShareVideoScene(AbsVideoSceneMgr mgr) {
        super(mgr);
    }

    public void sendRemoteControlKey(int key) {
        if (shareSessionMgr != null) {
            shareSessionMgr.remoteControlKeyInput(key);
        }
    }

    @Override
    public void onContentOffsetChanged() {
        if (offsetListener != null) {
            offsetListener.run();
        }
    }
}
