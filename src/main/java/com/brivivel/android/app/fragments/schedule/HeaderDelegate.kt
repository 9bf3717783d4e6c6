/*
 * Renders the Header item as a static row: it inflates the header layout and does not override
 * binding, so nothing about it changes per item.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.BaseDelegate

internal class HeaderDelegate : BaseDelegate<Header, RecyclerView.ViewHolder>(Header::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_overlap_confirmation_header, parent, false)) {}
    }
}
