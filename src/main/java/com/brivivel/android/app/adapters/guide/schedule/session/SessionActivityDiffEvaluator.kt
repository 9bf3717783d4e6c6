/*
 * Tells a list diff whether two session activity rows are the same item and whether their contents
 * changed. Post rows match by server id when both have one, and otherwise by internal id. Progress
 * rows always match each other and never report changed content.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class SessionActivityDiffEvaluator(
        oldItems: List<SessionActivityItem>,
        newItems: List<SessionActivityItem>
) : AbstractDiffEvaluator<SessionActivityItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when (oldItem) {
            is SessionActivityItem.PostItem -> newItem is SessionActivityItem.PostItem && oldItem.isSameAs(newItem)
            is SessionActivityItem.ProgressItem -> newItem is SessionActivityItem.ProgressItem
        }
    }

    private fun SessionActivityItem.PostItem.isSameAs(post: SessionActivityItem.PostItem): Boolean {
        return when {
            // Example: ids "a" and "a" match; if either id is empty, matching falls back to the
            // internal id.
            this.id.isNotEmpty() && post.id.isNotEmpty() -> this.id == post.id
            // An old post with an empty id and a null internal id matches nothing.
            this.internalState.internalId != null -> this.internalState.internalId == post.internalState.internalId
            else -> false
        }
    }

    /**
     * Posts compare by data-class equality, so a change in any field, status included, counts as
     * changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when (old) {
            is SessionActivityItem.PostItem -> new is SessionActivityItem.PostItem && old == new
            is SessionActivityItem.ProgressItem -> true
        }
    }
}
