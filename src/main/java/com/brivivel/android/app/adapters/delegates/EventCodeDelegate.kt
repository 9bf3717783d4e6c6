/*
 * Shows one static event-code row. EventCodeItem is a singleton object, so each of its occurrences
 * in the list inflates the same layout, and binding adds nothing beyond the inherited click
 * listener.
 */
package com.brivivel.android.app.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R

class EventCodeDelegate : BaseDelegate<EventCodeDelegate.EventCodeItem, EventCodeDelegate.EventCodeViewHolder>(
        EventCodeItem::class.java) {

    class EventCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EventCodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_event_code, parent, false))
    }

    /**
     * The delegate matches by class, and every occurrence in a list is this same instance.
     */
    object EventCodeItem

}
