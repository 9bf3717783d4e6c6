/*
 * Draws each plain overlapped session, apart from the first one, in the overlap confirmation list.
 * The shared BaseSessionDelegate logic binds the row. It gets this delegate's zone provider and
 * the location flag, and uses a layout specific to overlapped sessions.
 */
package com.brivivel.android.app.fragments.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.delegates.BaseDelegate
import com.brivivel.android.app.adapters.delegates.BaseSessionDelegate
import com.brivivel.android.app.adapters.delegates.BaseSessionViewHolder
import com.brivivel.android.app.adapters.delegates.SessionTimezoneProvider
import com.brivivel.android.app.model.features.items.Session

class OverlappedSessionDelegate(override val timezoneProvider: SessionTimezoneProvider)
    : BaseDelegate<Session, BaseSessionViewHolder>(Session::class.java), BaseSessionDelegate {

    /**
     * Set to true for every row this delegate binds. The shared session binding receives it
     * together with the zone.
     */
    override val hideLocation = true

    override fun onBindViewHolder(holder: BaseSessionViewHolder, item: Session) {
        super.onBindViewHolder(holder, item)
        // Runs after the base binding, so the session-specific values set by bindData are the last
        // ones applied to the holder.
        bindData(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseSessionViewHolder =
            BaseSessionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_overlapped_session, parent, false))
}
