/*
 * Reloads the first page of a thread's comments and then refreshes the chat panel, run as an event
 * action. Mode 0 re-enables the input view. In mode 0, while the comments list's M0 is null, it
 * fetches up to 20 comments from the thread data provider and rebuilds the list from them. Any
 * other mode clears k1 instead. refreshViews runs at the end on every path.
 */
package app.chat.threads;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.ThreadDataProvider;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMCommentsRecyclerView;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class CommentsLoadAction extends EventAction {
    public final ChatPanelController panel;
    public final int mode;

    public  CommentsLoadAction(ChatPanelController panel, int mode) {
        super();
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public void run(IUIElement iUIElement) {
        int mode2 = this.mode;
        if (mode2 == 0) {
            this.panel.inputView.setEnabled(true);
        }

        MMCommentsRecyclerView list = this.panel.commentsRecyclerView;
        if (list.M0 == null) {
            if (mode2 != 0) {
                list.k1.clear();
            } else {
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    ThreadDataProvider threadDataProvider = zoomMessenger.getThreadDataProvider();
                    if (threadDataProvider != null) {
                        // J0 is the same id later passed to getSessionById, so the fetch and the
                        // unread cleanup work on one session.
                        PTAppProtos.CommentDataResult commentDataResult = threadDataProvider.getCommentData(list.J0, 20, list.X0, list.Y0, "", 1, false);
                        if (commentDataResult != null) {
                            // Any state other than 1 sets e1 on the list.
                            if (commentDataResult.getCurrState() != 1) {
                                list.e1 = true;
                            }

                            // S0's old entries are cleared before the result is added, so the list
                            // holds only this page rather than appending to what was shown.
                            list.S0.a.clear();
                            list.S0.b(commentDataResult, "0");
                            list.O0.f();
                            list.Q0(commentDataResult, true);
                            list.J0(true);
                            // Unread comments are cleaned only when d1 is 1 and b1 is present, and
                            // b1's i field selects the thread.
                            if (list.d1 == 1 && list.b1 != null) {
                                ZoomChatSession sessionById = zoomMessenger.getSessionById(list.J0);
                                if (sessionById != null) {
                                    sessionById.cleanUnreadCommentsForThread(list.b1.i);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs for every mode, even when nothing was fetched or M0 was set.
        this.panel.refreshViews();
    }
}
