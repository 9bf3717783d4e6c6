/*
 * A post row holder for session detail posts that removes the row's elevation.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.view.View

class DetailsPostViewHolder(itemView: View) : PostViewHolder<SessionPostDetailsItem.PostItem>(itemView) {
    override fun onBind(data: SessionPostDetailsItem.PostItem) {
        super.onBind(data)
        // This runs after super.onBind, so it overrides any elevation set there.
        itemView.elevation = 0f
    }
}
