/*
 * Shows a titled, nested list of sponsors inside a details screen. Each holder builds its own
 * SponsorsAdapter and vertical list once and reuses them for every bind; onBind only uppercases
 * the title and swaps in the item's sponsors. Clicks on inner rows reach the caller through
 * setOnSponsorClick.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.guide.SponsorsAdapter
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.controller.FollowBookmarkController
import java.util.Locale

class SponsorViewHolder(
        itemView: View,
        bookmarkController: FollowBookmarkController?
) : BaseViewHolderKt<DetailsItem.SponsorItem>(itemView) {
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    private val titleView: TextView by bindView(R.id.title)

    /**
     * Built once per holder, so bindings after the first only replace its items.
     */
    private val sponsorAdapter: SponsorsAdapter = SponsorsAdapter(itemView.context, bookmarkController, true)

    init {
        recyclerView.adapter = sponsorAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    fun setOnSponsorClick(listener: ((Sponsor) -> Unit)?) {
        // A null listener changes nothing, so any listener set before stays active.
        listener?.let {
            sponsorAdapter.setOnItemClickListener { item -> it(item)  }
        }
    }

    override fun onBind(data: DetailsItem.SponsorItem) {
        // Uppercasing uses the device's default locale.
        titleView.text = data.title.uppercase(Locale.getDefault())
        sponsorAdapter.setItems(data.sponsors)
    }
}
