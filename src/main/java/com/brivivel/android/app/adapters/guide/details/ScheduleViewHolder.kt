/*
 * Binds a schedule section: an upper-cased title plus a nested RecyclerView listing the item's
 * sessions through a RelatedScheduleAdapter. The session click listener is kept in this holder so
 * it survives the adapter being replaced on each bind.
 */
package com.brivivel.android.app.adapters.guide.details

import android.view.View
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.delegates.SessionDelegate
import com.brivivel.android.app.adapters.delegates.StaticTimezoneProvider
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.controller.SessionReminderController
import java.util.Locale

class ScheduleViewHolder(
        itemView: View
) : BaseViewHolderKt<DetailsItem.ScheduleItem>(itemView) {

    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val titleView by bindView<TextView>(R.id.title)

    /**
     * Replaced on every onBind. This first instance only receives a listener if setOnSessionClick
     * is called before the first bind.
     */
    private var scheduleAdapter = RelatedScheduleAdapter()
    private var sessionClickListener: Consumer<Session>? = null
    var sessionReminderController: SessionReminderController? = null

    /**
     * A null listener does nothing and keeps any listener set earlier.
     */
    fun setOnSessionClick(listener: ((Session) -> Unit)?) {
        listener?.let {
            val consumer = Consumer<Session> { listener(it) }
            sessionClickListener = consumer
            scheduleAdapter.setSessionClickListener(consumer)
        }

    }

    /**
     * Each bind creates a new adapter with a new SessionDelegate, so bookmarks, the
     * reminder controller and the time zone come from the latest data.
     */
    override fun onBind(data: DetailsItem.ScheduleItem) {
        titleView.text = data.title.uppercase(Locale.getDefault())

        val adapterDelegate = SessionDelegate.relatedSession(recyclerView.context, sessionReminderController, data.isShowBookmarks)
        adapterDelegate.timezoneProvider = StaticTimezoneProvider(data.zoneId)
        scheduleAdapter = RelatedScheduleAdapter()
        scheduleAdapter.addSessionDelegate(adapterDelegate)
        // This line gives the new adapter the stored listener. It must follow addSessionDelegate,
        // because the listener is passed on through that delegate.
        sessionClickListener?.let { scheduleAdapter.setSessionClickListener(it) }
        scheduleAdapter.isShowBookmarks = data.isShowBookmarks
        scheduleAdapter.setItems(data.sessions)
        recyclerView.adapter = scheduleAdapter
        // A new layout manager is set on every bind, as well as a new adapter.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

}
