/*
 * Drives a guide item's menu. It toggles the owner's bookmark with a short vibration, routes the
 * note action to opening or creating notes, and while attached streams bookmark changes as a
 * boolean. setMenuOwner must run first, because menuOwner is lateinit and every action reads it.
 */
package com.brivivel.android.app.mvp.sponsors

import android.content.Context
import android.os.Vibrator

import com.brivivel.android.app.dagger.annotations.BriefcaseEventId
import com.brivivel.android.app.data.Followable
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.BookmarksNotesProvider

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private const val VIBRATION_DURATION = 20L

class GuideItemMenuPresenterImpl(
    context: Context,
    @BriefcaseEventId private val eventId: String?,
    private val bookmarksNotesProvider: BookmarksNotesProvider
) : BasePresenterKt<GuideItemMenuPresenter.View>(), GuideItemMenuPresenter {

    private val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private lateinit var menuOwner: Followable

    override fun addBookmark() {
        vibratorService.vibrate(VIBRATION_DURATION)

        // Toggles the bookmark: an owner that is already bookmarked is removed, otherwise it is
        // added, both under the same eventId, which may be null.
        if (bookmarksNotesProvider.isBookmarked(menuOwner)) {
            bookmarksNotesProvider.removeBookmark(eventId, menuOwner)
        } else {
            bookmarksNotesProvider.addBookmark(eventId, menuOwner)
        }
    }

    override fun addNote() {
        // A count of 3 falls in 1..Int.MAX_VALUE and opens the notes, while 0 or a negative count
        // asks the view to create one.
        when (bookmarksNotesProvider.getNotesCount(menuOwner)) {
            in 1..Int.MAX_VALUE -> view?.onOpenNotes()
            else -> view?.onCreateNote()
        }
    }

    override fun onAttach() {
        launchWithView(
            bookmarksNotesProvider
                .bookmarksUpdatesFlow(menuOwner)
                .map { item -> item?.isBriefcaseHidden()?.not() == true }
                .distinctUntilChanged(),
            { isAdded -> onBookmarkUpdated(isAdded) }
        )
    }

    override fun setMenuOwner(menuOwner: Followable) {
        this.menuOwner = menuOwner
    }
}
