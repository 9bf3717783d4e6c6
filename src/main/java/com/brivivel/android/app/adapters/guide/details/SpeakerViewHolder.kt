/*
 * Shows a speakers section: an upper-cased title above a nested RecyclerView whose SpeakersAdapter
 * is created once per holder and refilled on each bind. The bookmark controller passed in is
 * handed to that adapter.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.guide.SpeakersAdapter
import com.brivivel.android.app.model.features.items.Speaker
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.controller.FollowBookmarkController
import java.util.Locale

class SpeakerViewHolder(
        itemView: View,
        bookmarkController: FollowBookmarkController?,
) : BaseViewHolderKt<DetailsItem.SpeakerItem>(itemView) {

    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val titleView by bindView<TextView>(R.id.title)

    /**
     * Unlike the schedule holder, this adapter lives as long as the holder, so a listener set here
     * stays in place across binds.
     */
    private var speakerAdapter: SpeakersAdapter = SpeakersAdapter(
            itemView.context, bookmarkController, true,
            true
    )

    init {
        recyclerView.adapter = speakerAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    fun setOnSessionClick(listener: ((Speaker) -> Unit)?) {
        // A null listener changes nothing, so any earlier listener stays set. The listener
        // receives the Speaker that was tapped.
        listener?.let { speakerAdapter.setOnItemClickListener { listener(it) } }

    }

    override fun onBind(data: DetailsItem.SpeakerItem) {
        titleView.text = data.title.uppercase(Locale.getDefault())

        // Replaces the list in the same adapter that was attached in init.
        speakerAdapter.setItems(data.speakers)
    }

}
