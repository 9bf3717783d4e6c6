/*
 * Fills the inherited chip layout with the names of the bound item's industries, using the
 * industry icon and the given dark-style flag.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import com.brivivel.android.app.R

class IndustryTagsViewHolder(itemView: View, isDarkStyle: Boolean) :
    BaseTagsViewHolder<DetailsItem.IndustriesItem>(
        R.drawable.ic_industry,
        isDarkStyle,
        itemView) {

  override fun onBind(data: DetailsItem.IndustriesItem) {
    chipsLayout.chipLabels = data.industries.map { it.name }
  }
}
