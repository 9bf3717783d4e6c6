/*
 * Sealed set of rows the channel list shows: three channel kinds wrapping a ConversationHelper
 * through EventChannel, a section header and a loading row.
 */
package com.brivivel.android.app.adapters.chat.channels

import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.dpToPx

sealed class ChannelListItem {
    data class ClosedChannelItem(
            override val conversationHelper: ConversationHelper
    ) : ChannelListItem(), EventChannel

    data class JoinedChannelItem(
            override val conversationHelper: ConversationHelper
    ) : ChannelListItem(), EventChannel

    /**
     * The default size is 32 dp in pixels, used for both width and height of the wheel.
     */
    data class ProgressItem(
            val size: Int = dpToPx(32)
    ) : ChannelListItem()

    data class AvailableChannelItem(
            override val conversationHelper: ConversationHelper
    ) : ChannelListItem(), EventChannel

    data class GroupItem(
            val groupName: String
    ) : ChannelListItem()
}
