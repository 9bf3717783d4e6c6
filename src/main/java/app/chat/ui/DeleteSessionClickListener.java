/*
 * Handles a choice in a session context menu. The chosen SessionMenuItem is read from the ItemList
 * by the dialog's index. For action 0, the session is deleted through the messenger, and the
 * search view is refreshed only when deleteSession reports success.
 */
package app.chat.ui;

import android.content.DialogInterface;

import app.chat.threads.ChatListItem;
import app.widget.ItemList;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMSearchView;
import com.zipow.videobox.view.mm.MMChatsListView;

import java.util.Objects;

public class DeleteSessionClickListener implements DialogInterface.OnClickListener {

    public final IMSearchView searchView;
    public final ItemList dataSource;
    public final ChatListItem sessionItem;

    public DeleteSessionClickListener(
            IMSearchView view,
            ItemList dataSource,
            ChatListItem sessionItem)
    {
        this.searchView = view;
        this.dataSource = dataSource;
        this.sessionItem = sessionItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so it must fall within dataSource.items, whose entries
        // must be SessionMenuItem.
        MMChatsListView.SessionMenuItem item = (MMChatsListView.SessionMenuItem) dataSource.items.get(which);
        IMSearchView view = searchView;
        ChatListItem sessionItem = this.sessionItem;
        int searchFlag = IMSearchView.searchFlag;
        Objects.requireNonNull(view);
        if (item.getAction() == 0) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            // Without a messenger instance nothing can be deleted, so the click is ignored.
            if (zoomMessenger == null) {
                return;
            }
            if (zoomMessenger.deleteSession(sessionItem.sessionId)) {
                // When deleteSession returns false, this is skipped and the list stays as it was.
                view.refresh(true, false);
            }
        }
    }
}
