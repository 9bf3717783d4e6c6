/*
 * Carries the arguments for opening a session screen as a Parcelable, holding either a full
 * Session or only its id, plus an optional registering ticket id and time zone. The companion's
 * create overloads build the two common cases, writeToParcel flattens the four fields, and CREATOR
 * rebuilds them in the same order.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic
import org.threeten.bp.ZoneId

data class SessionParams constructor(val session: Session? = null, val sessionId: String,
                                     val registeringTicketID: String? = null,
                                     val timezone: ZoneId? = null) : ContentParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SessionParams> = object : Parcelable.Creator<SessionParams> {

            override fun createFromParcel(source: Parcel): SessionParams {
                // Reads fields back in the exact order writeToParcel writes them (session,
                // sessionId, ticket id, time zone), so changing either side alone shifts every
                // later field.
                return SessionParams(
                        source.readParcelable<Session>(SessionParams::class.java.classLoader),
                        source.readString(),
                        source.readString(),
                        source.readSerializable() as ZoneId?
                )
            }

            override fun newArray(size: Int): Array<SessionParams?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        fun create(session: Session) = SessionParams(session, session.id())

        @JvmStatic
        fun create(sessionId: String) = SessionParams(null, sessionId)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(session, flags)
        dest.writeString(sessionId)
        dest.writeString(registeringTicketID)
        dest.writeSerializable(timezone)
    }
}
