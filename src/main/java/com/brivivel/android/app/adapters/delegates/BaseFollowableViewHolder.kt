package com.brivivel.android.app.adapters.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.brivivel.android.app.R

/**
 * RecyclerView.ViewHolder base class for create followable views.
 * Widget with the binding identifier R.id.bookmark_button should be in the
 * containing layout for this viewholder.
 */
abstract class BaseFollowableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null when the layout has no R.id.bookmark_button. Initialized before the init block, so it
     * does not depend on ButterKnife.
     */
    @JvmField
    val bookmarkViewController = BookmarkViewController.findById(itemView, R.id.bookmark_button)

    init {
        ButterKnife.bind(this, itemView)
    }

}
