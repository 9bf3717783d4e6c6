package app.chat.channellist

import android.view.View
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem

/** A closed channel the user still belongs to: it can only be left. */
class ClosedChannelViewHolder(itemView: View) : ChannelViewHolder<ChannelListItem.ClosedChannelItem>(itemView) {
    override fun onBind(data: ChannelListItem.ClosedChannelItem) {
        super.onBind(data)
        menuItemMute.visibility = View.GONE
        menuItemLeave.visibility = View.VISIBLE
    }
}
