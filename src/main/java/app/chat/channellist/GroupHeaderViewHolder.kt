/*
 * Shows a group's name as a header row of the channel list.
 */
package app.chat.channellist

import android.view.View
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem
import com.brivivel.android.app.utils.binding.bindView

/** The name of a group of channels, above its rows. */
class GroupHeaderViewHolder(itemView: View) : BaseViewHolderKt<ChannelListItem>(itemView) {
    private val titleView: TextView by bindView(R.id.header_text_view)

    override fun onBind(data: ChannelListItem) {
        // The adapter must bind this holder only to GroupItem entries; any other ChannelListItem
        // makes this cast throw.
        titleView.text = (data as ChannelListItem.GroupItem).groupName
    }
}
