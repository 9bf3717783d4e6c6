/*
 * Shows the rows of an overlap warning: one session overlaps several others. setData flattens its
 * input into one list of items, and each delegate passed to the base adapter draws the item types
 * it handles. The delegates are a header, the first overlapped session with a count, the rest of
 * the overlapped sessions, and a "do not ask again" checkbox. The checkbox state is copied into
 * doNotAskAgainChecked, so the host can read it later.
 */
package com.brivivel.android.app.fragments.schedule

import android.widget.CompoundButton
import com.brivivel.android.app.adapters.delegates.BaseDelegatingAdapter
import com.brivivel.android.app.adapters.delegates.StaticTimezoneProvider
import com.brivivel.android.app.model.features.items.Session
import org.threeten.bp.ZoneId

class OverlapConfirmationAdapter(
        val timezone: ZoneId,
        doNotAskAgainDelegate: DoNotAskAgainDelegate = DoNotAskAgainDelegate()
) : BaseDelegatingAdapter(HeaderDelegate(),
        FirstOverlappingSessionDelegate(StaticTimezoneProvider(timezone)),
        OverlappedSessionDelegate(StaticTimezoneProvider(timezone)),
        doNotAskAgainDelegate) {

    /**
     * Set only by the checkbox listener wired in init. It stays false until the user toggles the
     * box.
     */
    var doNotAskAgainChecked = false

    override val items = ArrayList<Any>()

    init {
        doNotAskAgainDelegate.listener = CompoundButton.OnCheckedChangeListener { _, doNotAskAgain -> doNotAskAgainChecked = doNotAskAgain }
    }

    override fun getItemCount() = items.size

    fun setData(overlappingSession: Session, overlappedSessions: List<Session>) {
        items.clear()
        // With nothing overlapped the list is left empty, so even the header and checkbox rows are
        // not shown.
        if (overlappedSessions.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        items.add(Header)
        items.add(FirstOverlappingSessionData(
                session = overlappingSession,
                overlappedSession = overlappedSessions[0],
                overlappedSessionsCount = overlappedSessions.size
        ))
        // The first overlapped session is already in FirstOverlappingSessionData, so only the rest
        // are added here. For three overlapped sessions the rows are Header, First (count 3),
        // session 2, session 3, DoNotAskAgain.
        items.addAll(overlappedSessions.subList(1, overlappedSessions.size))
        items.add(DoNotAskAgain)
        notifyDataSetChanged()
    }
}
