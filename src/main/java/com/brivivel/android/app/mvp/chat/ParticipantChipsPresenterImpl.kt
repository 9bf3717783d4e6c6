/*
 * Keeps a list of attendee chips in step with the view. updateChips diffs the current chip
 * attendees against a new list with DiffUtil, applying each insert, change and removal to chips
 * while notifying the view. A chip id is generated on insert and kept across changes, so
 * removeChip and onChipSelected can find chips by that id.
 */
package com.brivivel.android.app.mvp.chat

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import app.chat.rx.AttendeesDiffCallback
import app.chat.rx.ParticipantChip
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.BasePresenterKt

class ParticipantChipsPresenterImpl : BasePresenterKt<ParticipantChipsPresenter.View>(), ParticipantChipsPresenter {

    /**
     * Order follows the positions DiffUtil dispatches; each entry's chipId stays fixed until the
     * chip is removed.
     */
    private var chips: MutableList<ParticipantChip> = mutableListOf()

    private fun onChange(position: Int, attendee: Attendee) {
        // Reuses the existing chipId and only swaps in the new attendee.
        chips[position] = ParticipantChip(chips[position].chipId, attendee)
        view?.onUpdateChip(chips[position].chipId, attendee)
    }

    private fun onInsert(position: Int, attendee: Attendee) {
        // The new chip gets an id from ViewCompat.generateViewId.
        chips.add(position, ParticipantChip(ViewCompat.generateViewId(), attendee))
        view?.onInsertChip(position, chips[position].chipId, attendee)
    }

    private fun onRemove(position: Int, attendee: Attendee) {
        // The dispatched position is ignored; the chip is found by attendee id instead, and
        // nothing happens if no chip matches.
        val index = chips.indexOfFirst { it.attendee.id() == attendee.id() }
        if (index != -1) {
            view?.onRemoveChip(chips.removeAt(index).chipId, attendee)
        }
    }

    override fun onChipSelected(chipId: Int) {
        val chip = chips.find { it.chipId == chipId }
        if (chip != null) {
            view?.onParticipantChipSelected(chip.attendee)
        }
    }

    override fun removeChip(chipId: Int) {
        val index = chips.indexOfFirst { it.chipId == chipId }
        if (index != -1) {
            view?.onRemoveChip(chipId, chips.removeAt(index).attendee)
        }
    }

    override fun updateChips(attendees: List<Attendee>) {
        // Snapshot of the current attendees, used as the old list for the diff.
        val stubAttendees = chips.map { it.attendee }
        // The same callback computes the diff and receives the resulting updates.
        val diffCallback = AttendeesDiffCallback(stubAttendees, attendees, ::onInsert, ::onChange, ::onRemove)
        // dispatchUpdatesTo reports removals and inserts in an order where each position is valid
        // for the list as changed so far, which onInsert and onChange rely on when they index
        // chips.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(diffCallback)
    }
}
