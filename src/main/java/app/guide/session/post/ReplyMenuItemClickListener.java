/*
 * Maps a popup menu pick for one reply to a reply action on the holder: copy sends a Copy action
 * and edit sends an Edit action, each carrying the reply.
 */
package app.guide.session.post;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.brivivel.android.app.adapters.guide.schedule.session.ReplyAction;
import com.brivivel.android.app.model.timeline.posts.PostReply;
import com.brivivel.confa5qt0s.R;

public final class ReplyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final ReplyViewHolder holder;
    public final PostReply reply;

    public ReplyMenuItemClickListener(ReplyViewHolder holder, PostReply reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Starts as true and is cleared only for ids other than copy and edit. The popup therefore
        // gets true for the two entries handled here and false for anything else.
        boolean handled = true;
        if (itemId != R.id.copy) {
            if (itemId != com.brivivel.zoom.R.id.edit) {
                handled = false;
            } else {
                holder.dispatchAction(new ReplyAction.Edit(reply));
            }
        } else {
            holder.dispatchAction(new ReplyAction.Copy(reply));
        }
        return handled;
    }
}
