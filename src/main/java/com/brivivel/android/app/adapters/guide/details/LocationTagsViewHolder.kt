/*
 * Fills the inherited chip layout with location names, using the spot icon.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import com.brivivel.android.app.R

class LocationTagsViewHolder(itemView: View, isDarkStyle: Boolean) :
    BaseTagsViewHolder<DetailsItem.LocationsItem>(
        R.drawable.ic_spot,
        isDarkStyle,
        itemView) {

  override fun onBind(data: DetailsItem.LocationsItem) {
    // A worldwide item shows one localized chip and ignores its locations list, whatever it holds.
    if (data.worldwide) {
      chipsLayout.chipLabels = listOf(itemView.context.getString(R.string.sponsor_location_worldwide))
    } else {
      chipsLayout.chipLabels = data.locations.map { it.name }
    }
  }
}
