/*
 * Tracks which attendees are picked in a participant chooser and hands the result to
 * selectionResultListener as chat participants. In single-choice mode, the first validated toggle
 * delivers one participant at once and stores nothing. In multi-choice mode, toggles add or remove
 * entries keyed by profile id until createParty delivers them all in the order they were picked.
 * onValidateSelection gates both toggles and the selectable check, and onSelectionChanged receives
 * the full current list after each change.
 */
package com.brivivel.android.app.fragments.chat

import com.brivivel.android.app.adapters.delegates.AttendeeParticipantDelegate
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.ui.navigation.params.isSingleChoice

class ParticipantSelectionHelper(private val selectionConfig: SelectParticipantsParams,
                                 private val selectionResultListener: (ArrayList<ChatParticipant>) -> Unit
): AttendeeParticipantDelegate.Selector {

    val selectedCount: Int get() = selectedAttendees.size

    /**
     * Insertion order is the order createParty and onSelectionChanged report. An attendee whose
     * profile id is already a key counts as selected, so toggling it removes the entry.
     */
    private val selectedAttendees: MutableMap<String, Attendee> = LinkedHashMap()

    var onValidateSelection: (Attendee, Boolean) -> Boolean = { _, _ -> true }
    var onSelectionChanged: ((List<Attendee>) -> Unit)? = null
    var onSelectionMaxReached: (() -> Unit)? = null


    /**
     * Needs a non-null profile and matches attendees by profile id, not by instance.
     */
    override fun isAttendeeSelected(attendee: Attendee) = selectedAttendees.containsKey(attendee.profile()!!.id())

    override fun multiSelectionEnabled(): Boolean = !selectionConfig.isSingleChoice

    /**
     * Returns true only when the stored selection changed. It returns false when validation fails,
     * in single-choice mode, or when the limit blocks an addition. Removal is allowed even when
     * the limit has been reached.
     */
    override fun onToggleAttendee(attendee: Attendee): Boolean {
        val validatedAttendee = attendee.takeIf { onValidateSelection.invoke(it, true) } ?: return false
        if (selectionConfig.isSingleChoice) {
            selectionResultListener.invoke(arrayListOf(validatedAttendee.toChatParticipant()))
            return false
        }

        if (isAttendeeSelected(validatedAttendee)) {
            selectedAttendees.remove(validatedAttendee.profile()!!.id())
            notifyOnSelectionChanged()
        } else {
            if (isAttendeesLimitReached()) {
                onSelectionMaxReached?.invoke()
                return false
            } else {
                selectedAttendees[validatedAttendee.profile()!!.id()] = validatedAttendee
                notifyOnSelectionChanged()
            }
        }

        return true
    }

    override fun selectable(attendee: Attendee): Boolean = onValidateSelection.invoke(attendee, false)

    fun createParty() {
        selectionResultListener.invoke(ArrayList(selectedAttendees.map { it.value.toChatParticipant() }))
    }

    private fun notifyOnSelectionChanged() {
        onSelectionChanged?.invoke(selectedAttendees.map { it.value })
    }

    /**
     * A limit of zero or less means no limit. For example, with a limit of 3 and three attendees
     * selected, a fourth addition is refused and onSelectionMaxReached fires.
     */
    private fun isAttendeesLimitReached(): Boolean {
        return selectionConfig.participantLimit > 0 &&
               selectedAttendees.size == selectionConfig.participantLimit
    }

    private fun Attendee.toChatParticipant(): ChatParticipant = ChatParticipant.Producer.from(this)


    /**
     * Skips validation and notifies listeners even when the attendee was not selected.
     */
    fun uncheck(attendee: Attendee) {
        selectedAttendees.remove(attendee.profile()!!.id())
        notifyOnSelectionChanged()
    }


}
