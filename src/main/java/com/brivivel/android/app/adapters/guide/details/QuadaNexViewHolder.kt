/*
 * Turns the item view, which must be a RecyclerView, into a horizontal strip of the item's members
 * backed by a QuadaNexAdapter; onBind swaps in the members and three setters forward tap
 * callbacks.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.quadanex.QuadaNexAdapter
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration

class QuadaNexViewHolder(itemView: View) :
    BaseViewHolderKt<DetailsItem.QuadaNexItem>(itemView) {

  private val quadaNexAdapter = QuadaNexAdapter(true)
  private val space = context.resources.getDimensionPixelOffset(R.dimen.margin_small)

  /**
   * The cast requires the layout root to be a RecyclerView; configuring once here means rebinding
   * only swaps data and never adds another spacing decoration.
   */
  init {
    (itemView as RecyclerView).apply {
      adapter = quadaNexAdapter
      layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
      addItemDecoration(BetweenItemsDecoration(space))
    }
  }

  /**
   * Listeners live on the adapter rather than the holder, so they stay in effect across rebinds
   * until replaced.
   */
  fun onMeetRepresentativeClick(listener: ((OrganizationRepresentative) -> Unit)?) {
    quadaNexAdapter.meetRepresentativeListener = listener
  }

  fun onRepresentativeClick(listener: ((OrganizationRepresentative) -> Unit)?) {
    quadaNexAdapter.representativeListener = listener
  }

  fun onSeeAllClick(listener: () -> Unit) {
    quadaNexAdapter.seeAllListener = listener
  }

  override fun onBind(data: DetailsItem.QuadaNexItem) {
    quadaNexAdapter.swap(data.members)
  }
}
