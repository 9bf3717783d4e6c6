/*
 * Tells a list diff whether an old and a new session post detail entry are the same row and
 * whether that row's content changed. Both checks branch on the old item's subtype and require the
 * new item to be the same subtype. Posts and likes are matched by id. Any two LikesItem,
 * RepliesItem or ProgressItem entries count as the same row. Replies use server ids and fall back
 * to internal ids.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class PostDetailsDiffEvaluator(oldItems: List<out SessionPostDetailsItem>,
                               newItems: List<out SessionPostDetailsItem>)
    : AbstractDiffEvaluator<SessionPostDetailsItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // The when has no else branch, so adding a subtype to SessionPostDetailsItem requires a
        // new case here.
        return when (oldItem) {
            is SessionPostDetailsItem.PostItem -> {
                newItem is SessionPostDetailsItem.PostItem
                        && oldItem.id == newItem.id
            }
            is SessionPostDetailsItem.LikesItem -> {
                newItem is SessionPostDetailsItem.LikesItem
            }
            is SessionPostDetailsItem.RepliesItem -> {
                newItem is SessionPostDetailsItem.RepliesItem
            }
            is SessionPostDetailsItem.LikeItem -> {
                newItem is SessionPostDetailsItem.LikeItem
                        && oldItem.id == newItem.id
            }
            is SessionPostDetailsItem.ReplyItem -> {
                newItem is SessionPostDetailsItem.ReplyItem
                        && oldItem.isSameAs(newItem)
            }
            is SessionPostDetailsItem.ProgressItem -> {
                newItem is SessionPostDetailsItem.ProgressItem
            }
        }
    }

    /**
     * Server ids decide when both are non-empty. Otherwise internal ids are compared: for example,
     * an old reply with an empty id and internal id X matches a new one with id "42" and internal
     * id X. A reply with neither never matches, so it is removed and re-inserted.
     */
    private fun SessionPostDetailsItem.ReplyItem.isSameAs(reply: SessionPostDetailsItem.ReplyItem)
            = when {
        id.isNotEmpty() && reply.id.isNotEmpty() -> {
            id == reply.id
        }
        info.internalId != null -> {
            info.internalId == reply.info.internalId
        }
        else -> {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when (oldItem) {
            is SessionPostDetailsItem.PostItem -> {
                newItem is SessionPostDetailsItem.PostItem
                        && oldItem == newItem
            }
            is SessionPostDetailsItem.LikesItem -> {
                newItem is SessionPostDetailsItem.LikesItem
                        && oldItem == newItem
            }
            is SessionPostDetailsItem.RepliesItem -> {
                newItem is SessionPostDetailsItem.RepliesItem
                        && oldItem == newItem
            }
            is SessionPostDetailsItem.LikeItem -> {
                // Only the owner is compared, so other changes to a like do not count as a content
                // change.
                newItem is SessionPostDetailsItem.LikeItem
                        && oldItem.owner == newItem.owner
            }
            is SessionPostDetailsItem.ReplyItem -> {
                newItem is SessionPostDetailsItem.ReplyItem
                        && oldItem.info == newItem.info
            }
            is SessionPostDetailsItem.ProgressItem -> {
                // Nothing about a progress row is compared, so an existing one never counts as
                // changed.
                true
            }
        }
    }
}
