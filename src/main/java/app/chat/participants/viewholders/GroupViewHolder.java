/*
 * Shows a participant-list group heading by writing the group item's name as text.
 */
package app.chat.participants.viewholders;

import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.chat.participants.ParticipantListItem;

public final class GroupViewHolder extends BaseViewHolderKt<ParticipantListItem> {

    /**
     * The root item view itself is cast to TextView, so the inflated layout must be one.
     */
    public void onBind(ParticipantListItem data) {
        ParticipantListItem.GroupItem item = (ParticipantListItem.GroupItem)data;
        ((TextView)this.itemView).setText(item.getName());
    }

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
