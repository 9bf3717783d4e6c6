/*
 * Fills a RecyclerView with organization representatives and a see-all row. getItemViewType maps
 * each QuadaNexListItem subtype to a view type, onCreateViewHolder inflates the layout for that
 * type, and onBindViewHolder casts the holder back and wires its clicks to the public listener
 * properties. Listeners are read when a click happens, so they can be set or replaced after rows
 * are bound, and a null listener makes the click do nothing.
 */
package com.brivivel.android.app.adapters.quadanex

import android.view.ViewGroup

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import app.quadanex.FunctionClickListener
import app.quadanex.QuadaNexRepresentativeViewHolder
import app.quadanex.SeeAllViewHolder
import app.util.CommonHelpers
import com.brivivel.android.app.model.attendee.OrganizationRepresentative

/**
 * When showCards is true, representative rows use the card layout instead of the plain one;
 * see-all rows are not affected.
 */
class QuadaNexAdapter(private val showCards: Boolean = false) : AbstractAdapterKt<QuadaNexListItem, BaseViewHolderKt<out QuadaNexListItem>>() {

    companion object {
        private const val TYPE_ATTENDEE = 0
        private const val TYPE_SEE_ALL = 1
    }

    /**
     * Each click passes the representative of the bound row, not its position.
     */
    var representativeListener: ((OrganizationRepresentative) -> Unit)? = null
    var meetRepresentativeListener: ((OrganizationRepresentative) -> Unit)? = null
    var seeAllListener: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new subtype fails to compile here
        // until it gets a view type.
        return when (items[position]) {
            is QuadaNexListItem.RepresentativeItem -> TYPE_ATTENDEE
            is QuadaNexListItem.SeeAllItem -> TYPE_SEE_ALL
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderKt<out QuadaNexListItem>, position: Int) {
        val listItem = items[position]
        when (listItem) {
            is QuadaNexListItem.RepresentativeItem -> {
                // The cast depends on onCreateViewHolder having built a
                // QuadaNexRepresentativeViewHolder for TYPE_ATTENDEE.
                val vh = holder as QuadaNexRepresentativeViewHolder
                vh.onBind(listItem)
                // listItem is captured at bind time, so a rebind with new data replaces the click
                // handlers.
                vh.itemView.setOnClickListener { _ ->
                    representativeListener?.invoke(listItem.representative)
                }
                vh.meetButton.setOnClickListener(FunctionClickListener { _ ->
                    meetRepresentativeListener?.invoke(listItem.representative)
                })
            }
            is QuadaNexListItem.SeeAllItem -> {
                val vh = holder as SeeAllViewHolder
                vh.onBind(listItem)
                vh.showAllButton.setOnClickListener {
                    seeAllListener?.invoke()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out QuadaNexListItem> {
        return when (viewType) {
            TYPE_ATTENDEE -> CommonHelpers.inflateLayout(parent, if (showCards) R.layout.adapter_item_meet_now_attendee_card else R.layout.adapter_item_meet_now_attendee, parent, false).run(::QuadaNexRepresentativeViewHolder)
            TYPE_SEE_ALL -> CommonHelpers.inflateLayout(parent, R.layout.adapter_item_arrow_all, parent, false).run(::SeeAllViewHolder)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }
}
