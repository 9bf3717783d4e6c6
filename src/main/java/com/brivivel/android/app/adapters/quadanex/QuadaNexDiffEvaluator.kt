/*
 * Compares an old and a new QuadaNexListItem list for the diff. Representatives count as the same
 * row when their ids match, and any two see-all rows count as the same. Contents are equal when
 * the representatives are equal, so isMe is not compared.
 */
package com.brivivel.android.app.adapters.quadanex

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class QuadaNexDiffEvaluator(
        oldItems: List<QuadaNexListItem>,
        newItems: List<QuadaNexListItem>
) : AbstractDiffEvaluator<QuadaNexListItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when (oldItem) {
            is QuadaNexListItem.RepresentativeItem -> newItem is QuadaNexListItem.RepresentativeItem
                    && oldItem.representative.id == newItem.representative.id
            is QuadaNexListItem.SeeAllItem -> newItem is QuadaNexListItem.SeeAllItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when (oldItem) {
            is QuadaNexListItem.RepresentativeItem -> (newItem as QuadaNexListItem.RepresentativeItem).representative == oldItem.representative
            else -> newItem == oldItem
        }
    }
}
