/*
 * Shows a session's activity stream in a RecyclerView, where each item subclass has its own view
 * type and layout. Post rows get the adapter's post action listener again on every bind, so the
 * current listener reaches rows as they are rebound. Progress rows size their spinner from the
 * item and show or hide it as the row is attached to or detached from the window.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.view.View
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import app.util.CommonHelpers
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.progress.MaterialProgressView

class SessionActivityStreamAdapter
    : AbstractAdapterKt<SessionActivityItem, BaseViewHolderKt<out SessionActivityItem>>()
{
    private companion object {
        /**
         * getItemViewType and onCreateViewHolder must agree on these values; any other value
         * reaches the IllegalArgumentException branch.
         */
        const val TYPE_PROGRESS = 0
        const val TYPE_POST = 1
    }

    // Read at each post bind, so a change reaches a row only when it is bound again, and null
    // leaves that row with no callback.
    var postActionLister: ((PostAction) -> Unit)? = null

    // No else branch is needed because the item type is sealed, so adding a subclass forces a new
    // branch here.
    override fun getItemViewType(position: Int): Int
            = when (items[position]) {
        is SessionActivityItem.ProgressItem -> TYPE_PROGRESS
        is SessionActivityItem.PostItem -> TYPE_POST
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out SessionActivityItem>, position: Int) {
        val item = items[position]

        when (item) {
            is SessionActivityItem.PostItem -> {
                (holder as ActivityPostViewHolder).apply {
                    // Inside apply, holder names the same object as the casted receiver.
                    holder.onBind(item)
                    setOnActionListener(postActionLister)
                }
            }
            else -> (holder as BaseViewHolderKt<SessionActivityItem>).onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out SessionActivityItem> {
        return when (viewType) {
            TYPE_POST -> {
                val view = CommonHelpers
                        .inflateLayout(parent, R.layout.adapter_item_activity_stream_post, parent, false)
                ActivityPostViewHolder(view)
            }

            TYPE_PROGRESS -> {
                val view = CommonHelpers
                        .inflateLayout(parent, R.layout.adapter_item_progress, parent, false)
                ProgressViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    // Only progress rows react here; the hide in onViewDetachedFromWindow pairs with this show, so
    // the spinner is shown only while its row is in the window.
    override fun onViewAttachedToWindow(holder: BaseViewHolderKt<out SessionActivityItem>) {
        (holder as? ProgressViewHolder)?.progressView?.show()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKt<out SessionActivityItem>) {
        (holder as? ProgressViewHolder)?.progressView?.hide()
    }

    class ProgressViewHolder(itemView: View) : BaseViewHolderKt<SessionActivityItem.ProgressItem>(itemView) {
        val progressView by bindView<MaterialProgressView>(R.id.progress_wheel)

        override fun onBind(item: SessionActivityItem.ProgressItem) {
            // Width and height both take item.size, so the spinner is always square; a size of 48
            // gives 48 by 48.
            progressView.layoutParams.height = item.size
            progressView.layoutParams.width = item.size
        }
    }
}
