/*
 * Binds one booth row. It tints the map pin with the booth's colour, shows the booth name, and
 * passes the booth number with its text view to Utils.setValueOrHide. The views are looked up
 * lazily through bindView.
 */
package com.brivivel.android.app.adapters.guide.details

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView

class BoothViewHolder(itemView: View
) : BaseViewHolderKt<DetailsItem.BoothItem>(itemView) {

    private val iconView: ImageView by bindView(R.id.map_icon_pin)
    private val nameTextView: TextView by bindView(R.id.booth_name)
    private val boothNumberTextView: TextView by bindView(R.id.booth_number)

    override fun onBind(data: DetailsItem.BoothItem) {
        // A single-colour ColorStateList tints the pin the same in every view state.
        iconView.imageTintList = ColorStateList.valueOf(data.booth.color)
        nameTextView.text = data.booth.name
        Utils.setValueOrHide(data.booth.number, boothNumberTextView)
    }
}
