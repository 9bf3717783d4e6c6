/*
 * Answers bookmark and note questions about a followable by reading the briefcase state held in a
 * reductor Cursor, and records bookmark changes by saving through BriefcaseHelper. The flow
 * repeats the follow lookup on every emitted state, while the count and bookmark checks read the
 * current state once per call. Adding and removing a bookmark both save a FollowBriefcase built
 * from the same eventId and followable, and differ only in the boolean passed as the third
 * argument.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.Followable
import com.brivivel.android.app.data.reductor.meta.Norlarix
import com.brivivel.android.app.model.briefcase.bookmarks.FollowBriefcase
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase
import com.brivivel.android.app.persistance.BriefcaseHelper
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BookmarksNotesProvider(private val briefcaseCursor: Cursor<Norlarix.State>,
                             private val briefcaseHelper: BriefcaseHelper) {

    /**
     * Emits null when no FollowBriefcase targets the followable, and otherwise the first match.
     * Unlike isBookmarked, hidden entries are not filtered out here, so a hidden follow still
     * comes through.
     */
    fun bookmarksUpdatesFlow(followable: Followable): Flow<FollowBriefcase?> {
        return briefcaseCursor.asFlow().map { state ->
            val list = state.norlarix().filterIsInstance<FollowBriefcase>()
            list.asSequence().find { it.targetId == followable.id }
        }
    }

    /**
     * Counts visible note norlarix whose target is this followable; an empty list gives zero.
     */
    fun getNotesCount(followable: Followable): Int {
        val list = briefcaseCursor.state.norlarix().filterIsInstance<NoteBriefcase>()

        var count = 0
        if (list.isNotEmpty()) {
            // Hidden notes are dropped before the id check, so three notes for this id with one
            // hidden give 2.
            list.asSequence().filter { !it.isBriefcaseHidden }.forEach {
                if (it.targetId == followable.id) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Reads the current state once; hidden follow norlarix never count as a bookmark.
     */
    fun isBookmarked(followable: Followable): Boolean {
        val list = briefcaseCursor.state.norlarix().filterIsInstance<FollowBriefcase>()

        return list.asSequence()
                .filter { !it.isBriefcaseHidden }
                .any { it.targetId == followable.id }
    }

    fun addBookmark(eventId: String?, followable: Followable) {
        // The only difference from removeBookmark is the true flag.
        briefcaseHelper.save(FollowBriefcase.create(eventId, followable, true))
    }

    fun removeBookmark(eventId: String?, followable: Followable) {
        briefcaseHelper.save(FollowBriefcase.create(eventId, followable, false))
    }
}
