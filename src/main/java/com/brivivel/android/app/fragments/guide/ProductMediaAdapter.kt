/*
 * Shows a list of image and video media items, picking a holder from each item's runtime class and
 * sending row taps to one optional callback. The view type codes link getItemViewType to
 * onCreateViewHolder.
 */
package com.brivivel.android.app.fragments.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import app.guide.handlers.MediaImageViewHolder
import app.guide.handlers.VideoThumbnailViewHolder
import com.brivivel.android.app.model.media.MediaImage
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.model.media.MediaVideo

class ProductMediaAdapter : AbstractAdapterKt<MediaItem, BaseViewHolderKt<out MediaItem>>() {

    companion object {

        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1

    }

    var itemClickListener: ((MediaItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // This when expression has no else branch, so it compiles only while these two checks
        // cover every kind of MediaItem.
        return when (item) {
            is MediaImage -> TYPE_IMAGE
            is MediaVideo -> TYPE_VIDEO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out MediaItem> {
        return when (viewType) {
            TYPE_IMAGE -> MediaImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_media, parent, false))
            TYPE_VIDEO -> VideoThumbnailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_media, parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out MediaItem>, position: Int) {
        val item = items[position]
        (holder as BaseViewHolderKt<MediaItem>).onBind(item)
        // The listener is set again on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }

}
