/*
 * Shows a tags item as chip labels made from each tag's name, with the tag icon and the dark or
 * light style passed to the base holder.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import com.brivivel.android.app.R

class SimpleTagsViewHolder(
    itemView: View,
    isDarkStyle: Boolean
) : BaseTagsViewHolder<DetailsItem.TagsItem>(
    iconRes = R.drawable.ic_tag,
    isDarkStyle = isDarkStyle,
    itemView = itemView
) {

    override fun onBind(data: DetailsItem.TagsItem) {
        chipsLayout.chipLabels = data.tags.map { tag -> tag.name }
    }

}
