/*
 * Runnable that moves a fragment's pending session IDs into its chat list view and then refreshes
 * the list if the fragment is resumed. It gets the messenger from PTApp, looks each ID up, and
 * passes each session that still exists to the list view. The pending set is cleared whenever the
 * list view exists, whether or not any session was found, so a later run does not handle the same
 * IDs again.
 */
package app.audio.autoconnect;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import java.util.Set;

import us.zoom.androidlib.util.CollectionsUtil;
import us.zoom.androidlib.util.StringUtil;

public class SessionRefresher implements Runnable {
    public final ChatListFragment fragment;

    public SessionRefresher(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ChatListFragment chatListFragment = this.fragment;
        if (chatListFragment.listView != null) {
            Set<String> pendingSessionIds = chatListFragment.pendingSessionIds;
            if (!CollectionsUtil.b(pendingSessionIds)) {
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                // Without a messenger no ID is looked up, but the set is still cleared below, so
                // those IDs are dropped.
                if (zoomMessenger != null) {
                    // Re-insert every still existing pending session into the list adapter
                    for (String sessionId : pendingSessionIds) {
                        if (!StringUtil.m(sessionId)) {
                            ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
                            // IDs whose session no longer exists are skipped here and discarded
                            // when the set is cleared.
                            if (sessionById != null) {
                                chatListFragment.listView.l.f(sessionId);
                                chatListFragment.listView.b(chatListFragment.listView.l, sessionById, zoomMessenger);
                            }
                        }
                    }
                    if (chatListFragment.listView.d()) {
                        chatListFragment.listView.l.notifyDataSetChanged();
                    }
                }
            }
            chatListFragment = this.fragment;
            chatListFragment.pendingSessionIds.clear();
        }
        // This runs even when the list view is null, so a resumed fragment is refreshed although
        // no pending IDs were handled.
        if (this.fragment.isResumed()) {
            this.fragment.refreshChatList();
        }
    }
}
