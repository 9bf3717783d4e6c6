/*
 * Declares the menu contract for a guide item: setMenuOwner gives it the Followable to act on, and
 * the View receives the bookmark state and requests to create or open notes.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.data.Followable
import com.brivivel.android.app.mvp.Presenter

interface GuideItemMenuPresenter : Presenter<GuideItemMenuPresenter.View> {

    interface View {
        fun onBookmarkUpdated(isBookmarked: Boolean)
        fun onCreateNote()
        fun onOpenNotes()
    }

    fun addBookmark()
    fun addNote()
    fun setMenuOwner(menuOwner: Followable)
}
