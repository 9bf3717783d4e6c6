/*
 * Wraps a Session, adds a registration status and an optional SitsInfo, and forwards every Session
 * member to the wrapped instance. It is Parcelable, and writeToParcel and CREATOR share one fixed
 * field order, so both must change together. As a data class, its equality and hashCode cover the
 * wrapped session, status and sitsInfo.
 */
package com.brivivel.android.app.mvp.schedule

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.SessionStreamList
import com.brivivel.android.app.model.features.items.Track
import org.threeten.bp.LocalDateTime

/**
 * Decorates session by registration info
 */
data class RegistrationSession(
        private val wrappedSession: Session,
        val status: RegistrationStatus,
        val sitsInfo: SitsInfo? = null
) : Session() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationSession> = object : Parcelable.Creator<RegistrationSession> {
            override fun createFromParcel(parcel: Parcel): RegistrationSession {
                // Reads fields in the order writeToParcel wrote them: wrapped session, status
                // name, then a 0/1 flag followed, when 1, by the SitsInfo fields inline. An
                // unknown status name makes valueOf throw, and a null session or string fails the
                // !! checks.
                return RegistrationSession(
                        parcel.readParcelable<Session>(RegistrationSession::class.java.classLoader)!!,
                        RegistrationStatus.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else SitsInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RegistrationSession?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun id(): String = wrappedSession.id()

    override fun type(): String = wrappedSession.type()

    override fun title(): String = wrappedSession.title()

    override fun description(): String = wrappedSession.description()

    override fun location(): String = wrappedSession.location()

    override fun startTime(): LocalDateTime = wrappedSession.startTime()

    override fun endTime(): LocalDateTime = wrappedSession.endTime()

    override fun track(): List<String> = wrappedSession.track()

    override fun speakers(): List<String> = wrappedSession.speakers()

    override fun sponsoredBy(): List<String> = wrappedSession.sponsoredBy()

    override fun priority(): Map<String, Double> = wrappedSession.priority()

    override fun settings(): Session.Settings = wrappedSession.settings()

    override fun files(): List<FileItem> = wrappedSession.files()

    override fun searchBy(): List<String> = wrappedSession.searchBy()

    override fun video(): SessionStreamList? = wrappedSession.video()

    /**
     * The builder comes from the wrapped session, so whatever it builds carries no status or
     * sitsInfo.
     */
    override fun toBuilder(): Session.Builder = wrappedSession.toBuilder()

    override fun getFeatureId(): String? = wrappedSession.featureId

    override fun getFiles(): List<FileItem> = wrappedSession.files

    override fun getIconUrl(): String = wrappedSession.iconUrl

    override fun getId(): String = wrappedSession.id

    override val priority: Map<String, Double>
        get() = wrappedSession.priority

    override fun getTitle(): String = wrappedSession.title

    override fun getTrackList(context: Context): List<Track> = wrappedSession.getTrackList(context)

    override fun getType(): String = wrappedSession.type

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Status is stored by enum name, so renaming a RegistrationStatus constant makes parcels
     * written with the old name unreadable by valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(wrappedSession, flags)
        parcel.writeString(status.name)
        // The int flag records presence because SitsInfo is written inline without its own null
        // marker. createFromParcel must read the flag before the SitsInfo fields.
        if (sitsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sitsInfo.writeToParcel(parcel, flags)
        }
    }
}
