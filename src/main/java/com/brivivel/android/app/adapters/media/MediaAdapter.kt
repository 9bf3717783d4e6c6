/*
 * Shows media images, media videos and a see-all entry in a RecyclerView. The constructor flag
 * fixes, for the adapter's lifetime, whether image and video rows use the unlimited layouts.
 * getItemViewType maps each MediaAdapterListItem to a view type, onCreateViewHolder inflates the
 * holder for that type, and onBindViewHolder binds it and sends taps to mediaListener or
 * seeAllListener.
 */
package com.brivivel.android.app.adapters.media

import android.view.ViewGroup
import app.adapters.media.holders.MediaImageViewHolder
import app.adapters.media.holders.MediaVideoViewHolder
import app.adapters.media.holders.SeeAllViewHolder
import app.util.CommonHelpers
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.model.media.MediaItem

class MediaAdapter: AbstractAdapterKt<MediaAdapterListItem, BaseViewHolderKt<out MediaAdapterListItem>>{

    companion object {
        private const val TYPE_MEDIA_IMAGE = 1
        private const val TYPE_MEDIA_VIDEO = 2
        private const val TYPE_SEE_ALL = 3
    }

    /**
     * Set once in the constructor; it changes only the image and video layouts, never the see-all
     * row.
     */
    private val useUnlimitedItems: Boolean

    /**
     * Receives the wrapped MediaImage or MediaVideo of the tapped row; it is read at tap time, and
     * while null the tap is ignored.
     */
    var mediaListener: ((MediaItem) -> Unit)? = null

    /**
     * Called with no arguments when the see-all button is tapped; while null the tap is ignored.
     */
    var seeAllListener: (() -> Unit)? = null

    constructor(useUnlimitedItems: Boolean) {
        this.useUnlimitedItems = useUnlimitedItems
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers all three subtypes of the sealed MediaAdapterListItem, so every position
        // gets one of the three constants.
        return when(items[position]) {
            is MediaAdapterListItem.MediaImageAdapterItem -> TYPE_MEDIA_IMAGE
            is MediaAdapterListItem.MediaVideoAdapterItem -> TYPE_MEDIA_VIDEO
            is MediaAdapterListItem.SeeAllItem -> TYPE_SEE_ALL
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out MediaAdapterListItem>, position: Int) {
        val adapterItem = items[position]
        // Each branch's holder cast holds because the view type reported for that item made
        // onCreateViewHolder build that holder class.
        if(adapterItem is MediaAdapterListItem.MediaImageAdapterItem) {
            val imageHolder = holder as MediaImageViewHolder
            imageHolder.onBind(adapterItem)
            // The listener is replaced on every bind, so a recycled view reports the media it
            // currently shows.
            imageHolder.itemView.setOnClickListener { mediaListener?.invoke(adapterItem.media) }
        } else if(adapterItem is MediaAdapterListItem.MediaVideoAdapterItem) {
            val videoHolder = holder as MediaVideoViewHolder
            videoHolder.onBind(adapterItem)
            videoHolder.itemView.setOnClickListener { mediaListener?.invoke(adapterItem.media) }
        } else if(adapterItem is MediaAdapterListItem.SeeAllItem) {
            val seeAllHolder = holder as SeeAllViewHolder
            seeAllHolder.onBind(adapterItem)
            // Only showAllButton reacts on the see-all row; taps elsewhere on that item view are
            // not handled here.
            seeAllHolder.showAllButton.setOnClickListener { seeAllListener?.invoke() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out MediaAdapterListItem> {
        // Any unknown view type throws IllegalArgumentException.
        return when (viewType) {
            TYPE_MEDIA_IMAGE -> {
                // For example, with useUnlimitedItems true an image row inflates
                // adapter_item_media_image_unlimited, and with it false it inflates
                // adapter_item_media_image.
                val layout = if(useUnlimitedItems) R.layout.adapter_item_media_image_unlimited else R.layout.adapter_item_media_image
                val mediaImageView = CommonHelpers.inflateLayout(parent, layout, parent, false)
                MediaImageViewHolder(mediaImageView)
            }
            TYPE_MEDIA_VIDEO -> {
                val layout = if(useUnlimitedItems) R.layout.adapter_item_media_video_unlimited else R.layout.adapter_item_media_video
                val mediaVideoView = CommonHelpers.inflateLayout(parent, layout, parent, false)
                MediaVideoViewHolder(mediaVideoView)
            }
            TYPE_SEE_ALL -> {
                val seeAllView = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_arrow_all, parent, false)
                SeeAllViewHolder(seeAllView)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }
}
