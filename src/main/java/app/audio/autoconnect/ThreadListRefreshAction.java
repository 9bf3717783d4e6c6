/*
 * Refreshes a ConfJoinFragment's thread list, then its views, title bar and group info. The
 * recycler's data is touched only while Q0 is null. In that case a nonzero mode clears l1, and
 * mode 0 reloads the first page from the messenger's thread data provider.
 */
package app.audio.autoconnect;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.ThreadDataProvider;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMThreadsRecyclerView;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ThreadListRefreshAction extends EventAction {
    public final ConfJoinFragment fragment;
    public final int mode;

    public ThreadListRefreshAction(ConfJoinFragment fragment, int mode) {
        super();
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run(IUIElement element) {
        MMThreadsRecyclerView recyclerView = fragment.threadsRecyclerView;
        // When Q0 is set, the list work is skipped, but the views and group info are still
        // refreshed below.
        if (recyclerView.Q0 == null) {
            if (mode != 0) {
                recyclerView.l1.clear();
            } else {
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    ThreadDataProvider threadDataProvider = zoomMessenger.getThreadDataProvider();
                    if (threadDataProvider != null) {
                        // A null messenger, provider or result at any step skips the reload
                        // without error.
                        PTAppProtos.ThreadDataResult threadData = threadDataProvider.getThreadData(recyclerView.K0, 20, "", 1);
                        if (threadData != null) {
                            // f1 is only ever set to true here and is never cleared.
                            if (threadData.getCurrState() != 1L) {
                                recyclerView.f1 = true;
                            }
                            // Both stores are cleared before they are refilled, so old threads
                            // don't mix with the new page.
                            recyclerView.N0.a.clear();
                            recyclerView.N0.b(threadData, "0");
                            recyclerView.M0.a_4.clear();
                            recyclerView.Y0(threadData, true);
                            recyclerView.N0(true);
                        }
                    }
                }
            }
        }
        // Runs whatever the mode and whether or not the reload happened.
        fragment.updateViews();
        fragment.updateTitleBar();
        // The messenger is fetched again because the earlier one exists only inside the mode-0
        // branch.
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            zoomMessenger.refreshGroupInfo(fragment.sessionId);
        }
    }
}
