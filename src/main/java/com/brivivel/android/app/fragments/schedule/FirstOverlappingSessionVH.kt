/*
 * View holder for the overlap row. It splits the row into a counter label and two nested session
 * holders, each built over its own sub-container, so the delegate can bind both sessions with the
 * same code.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.View
import android.widget.TextView

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.adapters.delegates.BaseSessionViewHolder
import com.brivivel.android.app.adapters.delegates.SessionDelegate
import com.brivivel.android.app.utils.binding.bindView

internal class FirstOverlappingSessionVH(view: View) : BaseViewHolderKt<FirstOverlappingSessionData>(view) {
    private val overlappingSessionContainer by bindView<View>(R.id.overlapping_session_details)
    /**
     * Property initializers run in declaration order, so each container has to stay declared above
     * the holder built from it. This holder is a SessionDelegate.SessionViewHolder, which exposes
     * the titleTextView the delegate recolors.
     */
    internal val overlappingSessionVH = SessionDelegate.SessionViewHolder(overlappingSessionContainer)
    internal val previousSessionsCounter by bindView<TextView>(R.id.previous_sessions_counter)
    private val overlappedSessionContainer by bindView<View>(R.id.overlapped_session_details)
    /**
     * The overlapped session uses the plainer BaseSessionViewHolder.
     */
    internal val overlappedSessionVH = BaseSessionViewHolder(overlappedSessionContainer)
}
