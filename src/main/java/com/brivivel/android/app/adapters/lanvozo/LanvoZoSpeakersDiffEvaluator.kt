/*
 * Diffs two lists of LanvoZo presenters, matching entries by userId and flagging a change when the
 * matched presenters are not equal.
 */
package com.brivivel.android.app.adapters.lanvozo

import com.brivivel.android.app.adapters.base.AbstractDiffEvaluator
import com.brivivel.lanvozo.LanvoZoUser

class LanvoZoSpeakersDiffEvaluator(
        oldItems: MutableList<LanvoZoUser.LanvoZoPresenter>,
        newItems: MutableList<LanvoZoUser.LanvoZoPresenter>
): AbstractDiffEvaluator<LanvoZoUser.LanvoZoPresenter>(oldItems, newItems) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldSpeaker = oldItems[oldItemPosition]
        val newSpeaker = newItems[newItemPosition]
        // Equal userIds mean one row even when other fields differ, so those differences surface
        // as content changes rather than a removal and insertion.
        return oldSpeaker.userId == newSpeaker.userId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Relies on the presenter's own equals, so which fields count as content is decided by
        // that type.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
