/*
 * Shows an ExhibitorItem as an uppercase title above a vertical nested list of exhibitors driven
 * by one ExhibitorsAdapter. The optional bookmark controller is passed to that adapter, and an
 * exhibitor click listener can be forwarded to it.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.controller.FollowBookmarkController

import java.util.Locale

class ExhibitorViewHolder(itemView: View,
                          bookmarkController: FollowBookmarkController?)
    : BaseViewHolderKt<DetailsItem.ExhibitorItem>(itemView) {

    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val titleView by bindView<TextView>(R.id.title)

    /**
     * Created once per holder and reused for every bind, so each bind only swaps in new items.
     */
    private var exhibitorAdapter = ExhibitorsAdapter(itemView.context, bookmarkController, true)

    init {
        recyclerView.adapter = exhibitorAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * A null listener is ignored rather than cleared, so a listener set earlier stays active.
     */
    fun setOnExhibitorClick(listener: ((Exhibitor) -> Unit)?) {
        if (listener != null) {
            exhibitorAdapter.setOnItemClickListener { listener(it) }
        }
    }

    override fun onBind(data: DetailsItem.ExhibitorItem) {
        recyclerView.apply {
            // Uppercasing uses the device's default locale, so the result can differ between
            // locales; for example, Turkish maps "i" to a dotted capital I.
            titleView.text = data.title.uppercase(Locale.getDefault())
            exhibitorAdapter.setItems(data.exhibitors)
        }
    }
}
