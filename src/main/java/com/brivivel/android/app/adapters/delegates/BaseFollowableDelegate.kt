package com.brivivel.android.app.adapters.delegates

import com.brivivel.android.app.data.Followable
import com.brivivel.android.app.widget.controller.FollowBookmarkController

/**
 * Base for delegates of items that can be followed (bookmarked).
 *
 * @param showBookmark if true then bookmark button will be shown. Otherwise hidden.
 */
abstract class BaseFollowableDelegate<Item : Followable, VH : BaseFollowableViewHolder>
(
    itemClass : Class<Item>,
    private val bookmarkController : FollowBookmarkController?,
    private val showBookmark : Boolean
) : BaseGuideDelegate<Item, VH>(itemClass) {

    /**
     * Does nothing if the layout has no R.id.bookmark_button. Visibility is set after binding, so
     * showBookmark = false hides the button even with a controller.
     */
    fun bindBookmark(holder: VH, followable : Item) {
        holder.bookmarkViewController?.bind(bookmarkController, followable)
        holder.bookmarkViewController?.showBookmark(showBookmark)
    }

}
