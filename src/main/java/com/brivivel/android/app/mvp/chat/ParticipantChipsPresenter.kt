/*
 * Defines the contract for a row of attendee chips. The view reports taps and removals by chip id.
 * The presenter pushes inserts, removals and updates, each carrying the chip id and its attendee.
 */
package com.brivivel.android.app.mvp.chat

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.Presenter

interface ParticipantChipsPresenter : Presenter<ParticipantChipsPresenter.View> {

    fun onChipSelected(chipId: Int)
    fun removeChip(chipId: Int)
    fun updateChips(attendees: List<Attendee>)

    interface View {
        fun onParticipantChipSelected(attendee: Attendee)
        fun onInsertChip(position: Int, chipId: Int, attendee: Attendee)
        fun onRemoveChip(chipId: Int, attendee: Attendee)
        fun onUpdateChip(chipId: Int, attendee: Attendee)
    }
}
