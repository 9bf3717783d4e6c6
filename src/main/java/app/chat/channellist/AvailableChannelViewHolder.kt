package app.chat.channellist

import android.view.View
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem

/** A channel the user can join: no menu, a tap opens it. */
class AvailableChannelViewHolder(itemView: View) : ChannelViewHolder<ChannelListItem.AvailableChannelItem>(itemView) {
    override fun onBind(data: ChannelListItem.AvailableChannelItem) {
        super.onBind(data)
        menuItemMute.visibility = View.GONE
        menuItemLeave.visibility = View.GONE
    }
}
