/*
 * Opens a popup menu for a reply when its row is tapped, anchored to the reply text view at the
 * start edge and drawn with the app's popup menu style. The edit entry is visible only when the
 * item is editable. Picks are handed to a ReplyMenuItemClickListener built for the same reply.
 */
package app.guide.session.post;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.GravityCompat;

import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsItem;
import com.brivivel.android.app.model.timeline.posts.PostReply;
import com.karumi.dexter.R;

public final class ReplyMenuClickListener implements View.OnClickListener {

    public final ReplyViewHolder holder;
    public final SessionPostDetailsItem.ReplyItem item;
    public final PostReply reply;

    public ReplyMenuClickListener(ReplyViewHolder holder, SessionPostDetailsItem.ReplyItem item, PostReply reply) {
        this.holder = holder;
        this.item = item;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        boolean isOwner = item.isEditable();
        // A new menu is built on every tap, so the edit entry's visibility follows the item bound
        // when this listener was created.
        PopupMenu menu = new PopupMenu(holder.getContext(), (TextView)holder.replyView.getValue(holder, ReplyViewHolder.delegatedProperties[3]), GravityCompat.START, R.attr.actionOverflowMenuStyle, com.brivivel.confa5qt0s.R.style.Brivivel_Widget_PopupMenu);
        menu.inflate(com.brivivel.confa5qt0s.R.menu.menu_post_reply);
        MenuItem findItem = menu.getMenu().findItem(com.brivivel.zoom.R.id.edit);
        findItem.setVisible(isOwner);
        // Picks go to a listener holding this reply; show displays the menu.
        menu.setOnMenuItemClickListener(new ReplyMenuItemClickListener(holder, reply));
        menu.show();
    }
}
