/*
 * Base for list rows that show an icon next to a group of tag chips. The constructor sets the icon
 * and installs a chip builder on the expandable chip group. Every chip the group creates is then
 * inflated from either the dark or the light layout, chosen once by isDarkStyle. Subclasses fill
 * chipsLayout, and onTagClick sends chip taps to a caller's callback.
 */
package com.brivivel.android.app.adapters.guide.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.widget.ExpandableChipGroup

abstract class BaseTagsViewHolder<T>(iconRes: Int,
                                     isDarkStyle: Boolean,
                                     itemView: View
) : BaseViewHolderKt<T>(itemView) {


    private val iconView: ImageView = itemView.findViewById(R.id.tag_type_icon)
    /**
     * Public, unlike the icon, so code outside this class can fill and configure the chip group.
     */
    val chipsLayout: ExpandableChipGroup = itemView.findViewById(R.id.tag_chips)

    init {
        iconView.setImageResource(iconRes)
        // Set in init so the builder is in place before any subclass or caller adds chips.
        chipsLayout.chipBuilder = object: ExpandableChipGroup.ChipBuilder {
            override fun createMoreChip(context: Context, parent: ViewGroup): TextView {
                return (LayoutInflater.from(context).inflate(
                        if (isDarkStyle) R.layout.adapter_item_simple_dark_tag_expander_view
                        else R.layout.adapter_item_simple_tag_expander_view
                        , parent, false) as TextView
                        )
            }

            override fun createNormalChip(context: Context, parent: ViewGroup): TextView {
                return (LayoutInflater.from(context).inflate(
                        if (isDarkStyle) R.layout.adapter_item_simple_dark_tag_view
                        else R.layout.adapter_item_simple_tag_view
                        , parent, false) as TextView
                        )
            }

        }
    }

    /**
     * Each call replaces the previous listener. Passing null still installs one, but taps then do
     * nothing. Only the chip's text reaches the callback; its index is dropped.
     */
    fun onTagClick(listener: ((tag: String) -> Unit)?) {
        chipsLayout.onItemClickListener = object : ExpandableChipGroup.OnItemClickListener {
            override fun onItemClicked(index: Int, value: String) {
                listener?.invoke(value)
            }
        }
    }
}
