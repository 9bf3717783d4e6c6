/*
 * Its constructor registers a conference UI listener on the SdkConfUIBridge singleton, which then
 * routes events. Annotation start and shutdown go to the shared toolbar only when the
 * customized-UI flag is on and isSharingAnnotation is true. Conference status 1 tears down the
 * held share view. User statuses 52 and 53 go out to every registered ShareUserListener with the
 * user's node id. The listener reads and clears the shareView field and reads the listeners list.
 * isSharingAnnotation requires being in a meeting, share status 2 and the ColorController
 * sharingScreen flag.
 */
package app.meeting;

import com.zipow.annotate.ShareScreenAnnoToolbar;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.sdk.SDKShareView;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

import app.annotate.color.ColorController;
import app.meeting.core.util.ConfStateChecker;
import app.video.unit.ShareAnnoManager;
import app.video.unit.FeatureFlags;

// Forwards share session events from the conference UI bridge to the annotation toolbar and the share listeners.
public class ShareSessionController implements ShareListeners {
    /**
     * Held until conference status 1 arrives; g() is then called on it and the field is reset to
     * null.
     */
    public ShareViewBase shareView = null;

    /**
     * Every entry is cast to ShareUserListener during dispatch, so registering any other IListener
     * type causes a ClassCastException there.
     */
    public ListenerList listeners = new ListenerList();

    public SdkConfUIBridge.ISDKConfUIListener confUiListener = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public void onAnnotateStartedUp(boolean isPresenter, long handle) {
            if (FeatureFlags.isCustomizedMeetingUi() && isSharingAnnotation()) {
                ShareScreenAnnoToolbar shareAnnotateView = ShareAnnoManager.getInstance().toolbar;
                if (shareAnnotateView != null) {
                    shareAnnotateView.onAnnotateStartedUp(isPresenter, handle);
                }
            }
        }

        @Override
        public void onAnnotateShutDown() {
            if (FeatureFlags.isCustomizedMeetingUi() && isSharingAnnotation()) {
                ShareScreenAnnoToolbar shareAnnotateView = ShareAnnoManager.getInstance().toolbar;
                if (shareAnnotateView != null) {
                    shareAnnotateView.onAnnotateShutDown();
                }
            }
        }

        // Any status other than 1 is ignored, and the event is always reported as handled.
        @Override
        public boolean onConfStatusChanged2(int status, long arg2) {
            if (status == 1) {
                SDKShareView shareView = ShareSessionController.this.shareView;
                if (shareView != null) {
                    shareView.g();
                    ShareSessionController.this.shareView = null;
                }
            }
            return true;
        }

        @Override
        public boolean onUserStatusChanged(int status, long userId, int arg3) {
            // When internal commands can be handled, nothing is dispatched and true is returned at
            // once.
            boolean canHandleCmd = ConfStateChecker.canHandleInternalCmd();
            if (!canHandleCmd) {
                long userNodeId = -1;
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user != null) {
                    userNodeId = user.getNodeId();
                }
                // An unknown user leaves node id -1, which returns false for every status except
                // 52. For 52 the listeners are still called with -1.
                if (userNodeId == -1 && status != 52) {
                    return false;
                }
                // Dispatch runs over the array returned by the listener list's b().
                IListener[] listeners = ShareSessionController.this.listeners.b();
                int length = listeners.length;
                int i = 0;
                while (i < length) {
                    ShareUserListener listener = (ShareUserListener) listeners[i];
                    // Statuses other than 52 and 53 call no listener but still return true.
                    switch (status) {
                        case 52:
                            listener.onShareActiveUser(userNodeId);
                            break;
                        default:
                            break;
                        case 53:
                            listener.onShareUserReceivingStatus(userNodeId);
                            break;
                    }
                    i++;
                }
                canHandleCmd = true;
            }
            return canHandleCmd;
        }
    };

    public ShareSessionController() {
        SdkConfUIBridge.getInstance().addListener(confUiListener);
    }

    /**
     * Returns true only when in a meeting, the share object exists with status 2, and the
     * ColorController sharingScreen flag is set; otherwise it returns false.
     */
    public boolean isSharingAnnotation() {
        boolean bSharingOut = ConfStateChecker.isInMeeting();
        boolean bOutFeelingShare = false;
        if (!bSharingOut) {
            return false;
        }
        boolean bSharingOut2 = ConfStateChecker.isInMeeting();
        if (bSharingOut2) {
            ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
            if (shareSessionMgr != null && shareSessionMgr.getShareStatus() == 2) {
                bSharingOut = true;
            } else {
                bSharingOut = false;
            }
            if (bSharingOut) {
                bOutFeelingShare = ColorController.getInstance().sharingScreen;
            }
        }
        return bOutFeelingShare;
    }
}
