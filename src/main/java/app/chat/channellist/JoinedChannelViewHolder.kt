package app.chat.channellist

import android.view.View
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem

/** A channel the user is in: it can be muted or left. */
class JoinedChannelViewHolder(itemView: View) : ChannelViewHolder<ChannelListItem.JoinedChannelItem>(itemView) {
    override fun onBind(data: ChannelListItem.JoinedChannelItem) {
        super.onBind(data)
        menuItemMute.visibility = View.VISIBLE
        menuItemLeave.visibility = View.VISIBLE
        menuItemMute.setText(if (data.conversationHelper.isMuted()) R.string.unmute_channel else R.string.mute_channel)
    }
}
