/*
 * Turns a flat list of conversations into the adapter's rows. Conversations are grouped under a
 * display title, each group becomes a GroupItem header followed by one channel item per
 * conversation, and the groups are concatenated. A ProgressItem is appended at the end when
 * hasNext is true, so hasNext must be set before compose is called.
 */
package com.brivivel.android.app.adapters.chat.channels

import android.content.Context
import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.isClosed
import com.brivivel.android.app.model.chat.isJoinRequired
import com.brivivel.android.app.model.profile.Profile
import com.brivivel.android.app.utils.ConversationHelper

class ChannelListComposer(
        private val profile: Profile?,
        private val conversations: List<Conversation>,
        private val context: Context
) {
    /**
     * Conversations needing a join are grouped by their own category, or under the other-channels
     * string when category is null; every other conversation goes under the your-channels string.
     */
    private fun getDisplayedCategoryName(conversation: Conversation, context: Context) = when {
        conversation.isJoinRequired -> conversation.category ?: context.getString(R.string.other_channels)
        else -> context.getString(R.string.your_channels)
    }

    private fun toChannelListItem(
            conversation: Conversation,
            profile: Profile?
    ): ChannelListItem = when {
        // The closed check runs first, so a closed conversation becomes a ClosedChannelItem even
        // if it also requires a join.
        conversation.isClosed -> {
            ChannelListItem.ClosedChannelItem(conversationHelper = ConversationHelper(conversation, profile))
        }
        conversation.isJoinRequired -> {
            ChannelListItem.AvailableChannelItem(conversationHelper = ConversationHelper(conversation, profile))
        }
        else -> {
            ChannelListItem.JoinedChannelItem(conversationHelper = ConversationHelper(conversation, profile))
        }
    }

    private fun toChannelsList(conversationsInCategory: List<Conversation>, categoryTitle: String) =
            mutableListOf<ChannelListItem>().apply {
                add(ChannelListItem.GroupItem(categoryTitle))
                for (conversation in conversationsInCategory) {
                    add(toChannelListItem(conversation, profile))
                }
            }
    /**
     * Read only inside compose; changing it afterwards has no effect on an already composed list.
     */
    var hasNext = false;
    fun compose() =
            conversations.asSequence().groupBy {
                        getDisplayedCategoryName(
                                it,
                                context
                        )
                    }.map { (k, v) ->
                        toChannelsList(
                                v,
                                k
                        )
                    }
            .flatten().let {
                if (hasNext) it + ChannelListItem.ProgressItem() else it
            }
}
