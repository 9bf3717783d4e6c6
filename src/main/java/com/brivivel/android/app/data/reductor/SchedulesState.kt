/*
 * Keeps schedule-related state as an immutable value that can be written to and rebuilt from an
 * Android Parcel: configs, registered-member counts and view positions keyed by string, a default
 * time zone, an overlap-confirmation flag and a status. Each class writes its fields in a fixed
 * order, and its Parcel constructor reads them back in exactly that order. Maps are written as a
 * count followed by key/value pairs and rebuilt into a LinkedHashMap, so iteration order survives
 * the round trip. Status is a sealed class written through writeParcelable, so the reader gets
 * back the subclass that was stored.
 */
package com.brivivel.android.app.data.reductor

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.widget.extensions.ListPosition
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class SchedulesState(
    val configs: Map<String, ScheduleConfig> = mapOf(),
    val sessionsRegisteredMembers: Map<String, Int> = mapOf(),
    val viewPositions: Map<String, ViewPosition> = mapOf(),
    val defaultDisplayTimeZone: ScheduleTimeZoneType = ScheduleTimeZoneType.LOCAL,
    val needConfirmOverlap : Boolean = true,
    val status: Status = Status.Idle
) : Parcelable {

    data class ViewPosition(
        val dayPositionMap: Map<LocalDate, ListPosition> = mapOf(),
        val selectedDayID: LocalDate? = null,
        val timestamp: LocalDateTime? = null
    ) : Parcelable {

        /**
         * Reads the count written first by writeToParcel, then that many date/position pairs, then
         * the selected day and the timestamp; if this order differs from writeToParcel, every
         * later field is read from the wrong place.
         */
        constructor(parcel: Parcel) : this(
            (0 until parcel.readInt()).associateTo(LinkedHashMap<LocalDate, ListPosition>()) {
                (parcel.readSerializable() as LocalDate) to ListPosition.CREATOR.createFromParcel(parcel)
            },
            parcel.readSerializable() as LocalDate?,
            parcel.readSerializable() as LocalDateTime?
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(dayPositionMap.size)
            dayPositionMap.forEach {
                dest.writeSerializable(it.key)
                it.value.writeToParcel(dest, flags)
            }
            // writeSerializable accepts null, so a missing selected day or timestamp comes back as
            // null through the casts to nullable types in the constructor.
            dest.writeSerializable(selectedDayID)
            dest.writeSerializable(timestamp)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ViewPosition> {

            override fun createFromParcel(source: Parcel) = ViewPosition(source)

            override fun newArray(size: Int) = arrayOfNulls<ViewPosition>(size)
        }
    }

    /**
     * Mirrors writeToParcel field by field: three count-prefixed maps, the time zone name, the
     * flag as an int, then the status; the !! on keys fails at read time if a null key string is
     * met.
     */
    constructor(parcel: Parcel) : this(
        (0 until parcel.readInt()).associateTo(LinkedHashMap<String, ScheduleConfig>()) {
            parcel.readString()!! to ScheduleConfig.CREATOR.createFromParcel(parcel)
        },
        (0 until parcel.readInt()).associateTo(LinkedHashMap<String, Int>()) {
            parcel.readString()!! to parcel.readInt()
        },
        (0 until parcel.readInt()).associateTo(LinkedHashMap<String, ViewPosition>()) {
            parcel.readString()!! to ViewPosition.CREATOR.createFromParcel(parcel)
        },
        ScheduleTimeZoneType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readParcelable<Status>(SchedulesState::class.java.classLoader)!!
    )

    enum class ErrorType {
        SESSION_FULL, OTHER
    }

    sealed class Status : Parcelable {

        object Idle : Status() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Idle has no fields; this int is written only so that createFromParcel has
                // something to consume and reads stay aligned.
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Idle> {
                override fun createFromParcel(parcel: Parcel): Idle {
                    // Discards the int and returns the single Idle object, so identity checks
                    // against Idle still hold after unparceling.
                    parcel.readInt()
                    return Idle
                }

                override fun newArray(size: Int) = arrayOfNulls<Idle>(size)
            }
        }

        data class Error(val type: ErrorType = ErrorType.OTHER, val failedActionId: String) : Status() {

            constructor(parcel: Parcel) : this(
                ErrorType.valueOf(parcel.readString()!!), parcel.readString()!!
            )

            override fun writeToParcel(dest: Parcel?, flags: Int) {
                // The type is stored by its name and rebuilt with ErrorType.valueOf in the Parcel
                // constructor.
                dest!!.writeString(type.name)
                dest.writeString(failedActionId)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Error> {
                    override fun createFromParcel(parcel: Parcel) = Error(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<Error>(size)
                }
            }
        }
    }

    /**
     * With two configs, for example, this writes 2, key1, config1's fields, key2, config2's
     * fields, and only then the member-count map begins.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(configs.size)
        configs.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }
        dest.writeInt(sessionsRegisteredMembers.size)
        sessionsRegisteredMembers.forEach {
            dest.writeString(it.key)
            dest.writeInt(it.value)
        }
        dest.writeInt(viewPositions.size)
        viewPositions.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }
        dest.writeString(defaultDisplayTimeZone.name)
        // Stored as an int because the constructor reads it back with readInt.
        dest.writeInt(if (needConfirmOverlap) 1 else 0)
        dest.writeParcelable(status, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SchedulesState> {

        override fun createFromParcel(parcel: Parcel) = SchedulesState(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SchedulesState>(size)
    }
}
