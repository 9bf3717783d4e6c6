/*
 * Shows one post's detail screen as a single list of a post row, a likes summary, a replies
 * summary, reply rows and a progress row, each with its own view type and layout. The three
 * listener properties are read at bind time and handed on: post actions go to the post holder,
 * reply actions go to reply holders through a WeakReference, and the likes row reports its count
 * when clicked. Rows with no listener, such as the replies summary and progress, bind through the
 * generic base holder. Progress rows are sized from the item and shown or hidden as they attach to
 * or detach from the window.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.view.View
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import app.guide.session.post.LikesViewHolder
import app.guide.session.post.RepliesViewHolder
import app.guide.session.post.ReplyViewHolder
import app.util.CommonHelpers
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.progress.MaterialProgressView
import java.lang.ref.WeakReference

class SessionPostAdapter
    : AbstractAdapterKt<SessionPostDetailsItem, BaseViewHolderKt<out SessionPostDetailsItem>>()
{
    private companion object {
        const val TYPE_PROGRESS = 0
        const val TYPE_POST = 1
        const val TYPE_LIKES_COUNT = 2
        const val TYPE_LIKE = 3
        const val TYPE_REPLIES_COUNT = 4
        const val TYPE_REPLY = 5
    }

    // Set on the post holder at every bind, so a null leaves the post row without an action
    // callback.
    var postActionLister: ((PostAction) -> Unit)? = null

    // Reply holders get this only through a WeakReference, so they do not keep the lambda alive;
    // the adapter holds it strongly in the meantime.
    var replyActionLister: ((ReplyAction) -> Unit)? = null

    // Called with the likes count of the row that was tapped.
    var likesClickListener: ((Int) -> Unit)? = null

    override fun getItemViewType(position: Int): Int
            = when (items[position]) {
        is SessionPostDetailsItem.ProgressItem -> TYPE_PROGRESS
        is SessionPostDetailsItem.PostItem -> TYPE_POST
        is SessionPostDetailsItem.LikesItem -> TYPE_LIKES_COUNT
        is SessionPostDetailsItem.LikeItem -> TYPE_LIKE
        is SessionPostDetailsItem.RepliesItem -> TYPE_REPLIES_COUNT
        is SessionPostDetailsItem.ReplyItem -> TYPE_REPLY
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out SessionPostDetailsItem>, position: Int) {
        val item = items[position]

        when (item) {
            is SessionPostDetailsItem.PostItem -> {
                (holder as DetailsPostViewHolder).apply {
                    // Inside apply, holder names the same object as the casted receiver.
                    holder.onBind(item)
                    setOnActionListener(postActionLister)
                }
            }

            is SessionPostDetailsItem.ReplyItem -> {
                (holder as ReplyViewHolder).apply {
                    onBind(item)
                    // When replyActionLister is null, let is skipped and actionCallback becomes
                    // null, which clears a callback left over from the holder's previous bind.
                    actionCallback = replyActionLister?.let(::WeakReference)
                }
            }

            is SessionPostDetailsItem.LikesItem -> {
                (holder as LikesViewHolder).apply {
                    onBind(item)
                    // A new click listener is set on every bind and captures that bind's item, so
                    // a recycled row reports its current count; likesClickListener is read at
                    // click time, so a later change takes effect without rebinding.
                    itemView.setOnClickListener {
                        likesClickListener?.invoke(item.count)
                    }
                }
            }

            else -> (holder as BaseViewHolderKt<SessionPostDetailsItem>).onBind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out SessionPostDetailsItem> {
        return when (viewType) {
            TYPE_PROGRESS -> {
                val view = CommonHelpers
                        .inflateLayout(parent, R.layout.adapter_item_progress, parent, false)
                ProgressViewHolder(view)
            }

            TYPE_POST -> {
                val view = CommonHelpers
                        .inflateLayout(parent, R.layout.adapter_item_activity_stream_post, parent, false)
                DetailsPostViewHolder(view)
            }

            TYPE_LIKES_COUNT -> {
                val view = CommonHelpers
                        .inflateLayout(parent, R.layout.adapter_item_activity_post_likes, parent, false)
                LikesViewHolder(view)
            }

            TYPE_REPLIES_COUNT -> {
                val view = CommonHelpers
                        .inflateLayout(parent, R.layout.adapter_item_activity_post_replies, parent, false)
                RepliesViewHolder(view)
            }

            TYPE_REPLY -> {
                val view = CommonHelpers
                        .inflateLayout(parent, R.layout.adapter_item_activity_post_reply, parent, false)
                ReplyViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    // Only progress rows react here, and the hide in onViewDetachedFromWindow pairs with this
    // show.
    override fun onViewAttachedToWindow(holder: BaseViewHolderKt<out SessionPostDetailsItem>) {
        (holder as? ProgressViewHolder)?.progressView?.show()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolderKt<out SessionPostDetailsItem>) {
        (holder as? ProgressViewHolder)?.progressView?.hide()
    }

    class ProgressViewHolder(itemView: View) : BaseViewHolderKt<SessionPostDetailsItem.ProgressItem>(itemView) {
        val progressView by bindView<MaterialProgressView>(R.id.progress_wheel)

        override fun onBind(item: SessionPostDetailsItem.ProgressItem) {
            // Width and height both take item.size, so the spinner is always square.
            progressView.layoutParams.height = item.size
            progressView.layoutParams.width = item.size
        }
    }
}
