/*
 * Turns the item view, which must be a RecyclerView, into a horizontal strip of media backed by a
 * MediaAdapter; onBind swaps in the item's media and the two setters forward tap callbacks to that
 * adapter.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.media.MediaAdapter
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration

class MediaGalleryViewHolder(itemView: View) :
    BaseViewHolderKt<DetailsItem.MediaGalleryItem>(itemView) {

  private val mediaAdapter = MediaAdapter(false)
  private val space = context.resources.getDimensionPixelOffset(R.dimen.margin_small)

  /**
   * The cast throws unless the layout root is a RecyclerView; doing setup here once keeps
   * rebinding from stacking more spacing decorations.
   */
  init {
    (itemView as RecyclerView).apply {
      adapter = mediaAdapter
      layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
      addItemDecoration(BetweenItemsDecoration(space))
    }
  }

  fun onMediaClick(listener: ((MediaItem) -> Unit)?) {
    mediaAdapter.mediaListener = listener
  }

  fun onSeeAllClick(listener: () -> Unit) {
    mediaAdapter.seeAllListener = listener
  }

  override fun onBind(data: DetailsItem.MediaGalleryItem) {
    mediaAdapter.swap(data.media)
  }
}
