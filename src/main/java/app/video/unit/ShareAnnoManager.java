/*
 * Keeps one shared manager that owns the screen-share annotation toolbar and reacts to its
 * stop-share click and to desktop mode changes. A desktop mode change always replaces the toolbar
 * with a new one that has this manager as listener; destroyToolbar tears it down and leaves the
 * field null.
 */
package app.video.unit;

import android.annotation.TargetApi;

import com.zipow.annotate.ShareScreenAnnoToolbar;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.util.DesktopModeReceiver;

@TargetApi(21)
public class ShareAnnoManager implements ShareScreenAnnoToolbar.Listener, DesktopModeReceiver.DesktopModeListener {
    public static ShareAnnoManager instance;
    public ShareScreenAnnoToolbar toolbar;

    @Override
    public void onAnnoStatusChanged() {
    }

    public static synchronized ShareAnnoManager getInstance() {
        ShareAnnoManager shareAnnoManager;
        synchronized (ShareAnnoManager.class) {
            if (instance == null) {
                instance = new ShareAnnoManager();
            }
            shareAnnoManager = instance;
        }
        return shareAnnoManager;
    }

    public ShareAnnoManager() {
    }

    public void destroyToolbar() {
        if (this.toolbar != null) {
            // Annotation is marked disabled for stopped sharing before the toolbar is destroyed.
            this.toolbar.setAnnotateDisableWhenStopShare();
        }
        if (this.toolbar != null) {
            this.toolbar.destroy();
            this.toolbar = null;
        }
    }

    @Override
    public void onClickStopShare() {
        ShareSessionMgr shareObj = ConfMgr.getInstance().getShareObj();
        // With no share object there is nothing to stop, so the click is ignored.
        if (shareObj != null) {
            shareObj.stopShare();
        }
    }

    @Override
    public void onDesktopModeChange(boolean isDesktopMode) {
        if (this.toolbar != null) {
            // The old toolbar is destroyed and dropped before its replacement is created.
            this.toolbar.isAnnotationStart();
            this.toolbar.destroy();
            this.toolbar = null;
        }
        this.toolbar = new ShareScreenAnnoToolbar(this, false, false);
    }
}
