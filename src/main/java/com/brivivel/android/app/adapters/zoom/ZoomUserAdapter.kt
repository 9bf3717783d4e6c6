/*
 * Shows a list of Long user ids, one inflated row per id, each passed to ZoomUserViewHolder for
 * display.
 */
package com.brivivel.android.app.adapters.zoom

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt

class ZoomUserAdapter : AbstractAdapterKt<Long, ZoomUserViewHolder>() {

    override fun onBindViewHolder(holder: ZoomUserViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoomUserViewHolder {
        // The root of the inflated layout must be a ZoomUserView, because the holder casts
        // itemView to it.
        return ZoomUserViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_zoom_user, parent, false)
        )
    }
}
