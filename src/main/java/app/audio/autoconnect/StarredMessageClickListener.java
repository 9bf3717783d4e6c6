/*
 * Handles a choice from a starred message's menu: the pressed index picks an ActionItem and its
 * action code picks the path. Action 2 builds ThreadArgs and opens the message in comments or in a
 * thread view. Action 1 removes the star through the chat session and, on success, drops the item
 * from the fragment's adapter. Nothing happens unless both the messenger and the current user are
 * available.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;

import app.chat.threads.ChatMessageItem;
import app.chat.threads.CommentsFragment;
import app.chat.threads.ThreadArgs;
import app.widget.ActionItem;
import app.widget.ItemList;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.UIMgr;

import us.zoom.androidlib.util.StringUtil;

public class StarredMessageClickListener implements DialogInterface.OnClickListener {

    public final StarredMessageFragment host;
    public final ItemList menu;
    public final StarredMessageFragment.StarredMessageItem item;

    public StarredMessageClickListener(StarredMessageFragment host, ItemList menu, StarredMessageFragment.StarredMessageItem item) {
        this.host = host;
        this.menu = menu;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index which goes straight into menu.items, so the list has to be in the same order
        // as the items the dialog shows.
        ActionItem ai = (ActionItem) menu.items.get(which);
        StarredMessageFragment host = this.host;
        StarredMessageFragment.StarredMessageItem item = this.item;
        if (ai != null && item != null) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger != null) {
                ZoomBuddy myself = zoomMessenger.getMyself();
                // Both actions need the current user, though only the open branch reads its JID.
                if (myself != null) {
                    if (ai.getAction() == 2) {
                        // открыть сообщение (в треде или в комментариях)
                        ChatMessageItem message = item.message;
                        if (message != null) {
                            ThreadArgs.Builder args = new ThreadArgs.Builder();
                            args.setMessageId(message.messageId);
                            args.setServerTime(item.message.messageTime);
                            // Group messages and the next two checks all set the same session id.
                            // The isMyNotes test runs only when StringUtil.n holds for both the
                            // session id and the sender id. A session that fails that test opens
                            // nothing.
                            if (item.message.isGroupMessage) {
                                args.setSessionId(item.sessionId);
                            } else if (!StringUtil.n(myself.getJid(), item.sessionId)) {
                                args.setSessionId(item.sessionId);
                            } else if (!StringUtil.n(myself.getJid(), item.message.senderId)) {
                                args.setSessionId(item.sessionId);
                            } else {
                                if (!UIMgr.isMyNotes(item.sessionId)) {
                                    return;
                                }
                                args.setSessionId(item.sessionId);
                            }
                            // Thread replies also carry the thread id and thread time, with the
                            // comment flag set, and open in CommentsFragment. Other messages open
                            // in ThreadFragment.
                            if (item.message.isFromThread) {
                                args.setComment(true);
                                args.setThreadId(item.message.threadId);
                                args.setThreadTime(item.message.threadTime);
                                CommentsFragment.show(host, args, null, 0);
                            } else {
                                ThreadFragment.show(host, args, 0);
                            }
                        }
                    } else if (ai.getAction() == 1) {
                        // снять звёздочку и убрать из списка
                        ZoomChatSession sessionById = zoomMessenger.getSessionById(item.sessionId);
                        // Discarding uses item.messageId, while the open path uses the message's
                        // own messageId.
                        if (sessionById != null && sessionById.discardStarMessage(item.messageId)) {
                            StarredMessageFragment.StarredMessageAdapter adapter = host.adapter;
                            if (adapter != null) {
                                // The list changes only after discardStarMessage returns true, and
                                // notifyDataSetChanged then redraws the whole list.
                                adapter.items.remove(item);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }
}
