/*
 * Classifies a chat item by whether it joins its neighbours in one visual block, meaning
 * consecutive participant messages from the same owner less than five minutes apart.
 * findStackPosition uses isOnBlockEdge to compare the item with its neighbours at position + 1 and
 * position - 1. The two edge results then map to the four positions.
 */
package com.brivivel.android.app.adapters.chat

enum class PositionInMessageStack {
    SINGLE, FIRST, MIDDLE, LAST;

    companion object {

        private const val MESSAGE_BLOCK_TIME_SLOT = 5 * 60 * 1000L

        fun findStackPosition(items: List<ChatItem>, position: Int): PositionInMessageStack {
            val item = items[position].takeIf { it is ParticipantMessage } ?: return SINGLE
            // Skips one status item, so this requires an item at position + 1, and also one at
            // position + 2 when the first is a status item.
            val nextItem = items[position + 1].let {
                if (it is ChatItem.MessageStatusItem) null else it
            } ?: items[position + 2]
            val prevItem = items.getOrNull(position - 1)

            val headOnBlockEdge = isOnBlockEdge(nextItem, item)
            // Index 0 counts as an edge, which also means the !! is never reached when there is no
            // previous item.
            val tailOnBlockEdge = position == 0 || isOnBlockEdge(item, prevItem!!)

            return when {
                headOnBlockEdge && tailOnBlockEdge -> PositionInMessageStack.SINGLE
                headOnBlockEdge -> FIRST
                tailOnBlockEdge -> LAST
                else -> PositionInMessageStack.MIDDLE
            }
        }

        private fun isOnBlockEdge(one: ChatItem, other: ChatItem): Boolean {
            return when {
                one is ParticipantMessage && other is ParticipantMessage ->
                    ownerDistinct(one, other) || timeSlotDistinct(one, other)
                else -> true
            }
        }

        private fun ownerDistinct(one: ParticipantMessage, other: ParticipantMessage): Boolean {
            return (one.message.ownerId != other.message.ownerId)
        }

        private fun timeSlotDistinct(one: ParticipantMessage, other: ParticipantMessage): Boolean {
            // Only a forward gap counts. If one was created at minute 4 and other at minute 10,
            // the 6-minute difference makes an edge, while an older other gives a negative
            // difference and never splits the block.
            return (other.message.createdAt.time - one.message.createdAt.time >= MESSAGE_BLOCK_TIME_SLOT)
        }

    }

}
