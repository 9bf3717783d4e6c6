/*
 * Compares two TwitterItem snapshots: rows match by tweet id or by both being progress rows, and
 * contents match by tweet equality.
 */
package com.brivivel.android.app.adapters.guide.twitter

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator

class TwitterDiffEvaluator(
        oldItems: List<TwitterItem>,
        newItems: List<TwitterItem>) : AbstractDiffEvaluator<TwitterItem>(oldItems, newItems) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // A tweet matches only a tweet with the same id, while any progress row matches any other
        // progress row, even one with size 10 against one with size 20.
        return when(oldItem) {
            is TwitterItem.TweetItem ->
                    newItem is TwitterItem.TweetItem && oldItem.tweet.id == newItem.tweet.id
            is TwitterItem.ProgressItem -> newItem is TwitterItem.ProgressItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // The cast assumes the pair already passed areItemsTheSame, since a tweet paired with a
        // progress row would throw ClassCastException; progress rows never count as changed.
        return when(oldItem) {
            is TwitterItem.TweetItem -> oldItem.tweet == (newItem as TwitterItem.TweetItem).tweet
            is TwitterItem.ProgressItem -> true
        }
    }
}
