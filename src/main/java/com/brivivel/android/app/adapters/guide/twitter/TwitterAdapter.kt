/*
 * Shows tweets and progress rows in a RecyclerView, giving each TwitterItem subtype its own view
 * type and holder. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it and routes tweet taps to onTweetClickListener. Progress
 * holders show their progress only while attached to the window.
 */
package com.brivivel.android.app.adapters.guide.twitter

import android.view.ViewGroup
import app.adapters.guide.twitter.holders.ProgressViewHolder
import app.adapters.guide.twitter.holders.TweetViewHolder
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import app.util.CommonHelpers

class TwitterAdapter: AbstractAdapterKt<TwitterItem, BaseViewHolderKt<out TwitterItem>>() {

    /**
     * Read when a tap happens, so it can be set or replaced after rows are bound; while null,
     * tweet taps do nothing.
     */
    var onTweetClickListener: ((TwitterItem.TweetItem) -> Unit)? = null

    companion object {
        private val TYPE_TWEET = 1
        private val TYPE_PROGRESS = 2
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers both TwitterItem subtypes, so every position maps to exactly one of the
        // two view types.
        return when (items[position]) {
            is TwitterItem.TweetItem -> TYPE_TWEET
            is TwitterItem.ProgressItem -> TYPE_PROGRESS
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out TwitterItem>, position: Int) {
        val item = items[position]
        when (item) {
            is TwitterItem.TweetItem -> {
                // The cast holds because a TweetItem position reports TYPE_TWEET, for which
                // onCreateViewHolder builds a TweetViewHolder.
                val holderKt = holder as TweetViewHolder
                holderKt.onBind(item)
                // A new listener is set on every bind, so a recycled view reports the item it now
                // shows, not an earlier one.
                holderKt.itemView.setOnClickListener { onTweetClickListener?.invoke(item) }
            }
            else -> {
                // Only ProgressItem reaches this branch; the unchecked cast lets onBind accept the
                // item through the out-projected holder type.
                @Suppress("UNCHECKED_CAST")
                (holder as BaseViewHolderKt<TwitterItem>).onBind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out TwitterItem> {
        // Any view type other than the two constants throws IllegalArgumentException.
        when (viewType) {
            TYPE_TWEET -> {
                val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_twitter, parent, false)
                return TweetViewHolder(view)
            }
            TYPE_PROGRESS -> {
                val view = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_progress, parent, false)
                return ProgressViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown view type - $viewType")
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolderKt<out TwitterItem>) {
        super.onViewAttachedToWindow(holder)
        if(holder is ProgressViewHolder) {
            // Progress is switched on when the row enters the window and switched off again on
            // detach below.
            holder.setProgressVisible(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKt<out TwitterItem>) {
        super.onViewDetachedFromWindow(holder)
        if(holder is ProgressViewHolder) {
            holder.setProgressVisible(false)
        }
    }
}
