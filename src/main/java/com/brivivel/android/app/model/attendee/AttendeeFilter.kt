/*
 * Holds the criteria used to narrow attendee lists: tags, three social-network flags, and optional
 * session, sponsor and exhibitor identifiers. It is Parcelable so it can be passed between Android
 * components, with the parceling written by hand. writeToParcel and CREATOR.createFromParcel must
 * use the same field order: first the tag list, then the three flags as ints, then the five
 * nullable strings. If one side is reordered or a field is added to only one side, values land
 * silently in the wrong fields.
 */
package com.brivivel.android.app.model.attendee

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class AttendeeFilter(
    val tags: List<String> = emptyList(),
    val twitter: Boolean = false,
    val facebook: Boolean = false,
    val linkedin: Boolean = false,
    val visitedScheduleSessionId: String? = null,
    val sponsorFeatureId: String? = null,
    val sponsorId: String? = null,
    val exhibitorFeatureId: String? = null,
    val exhibitorId: String? = null
) : Parcelable {

    companion object {
        /**
         * Every field is at its default, so isEmpty is true and appliedFiltersCount is 0.
         */
        @JvmStatic fun empty(): AttendeeFilter {
            return AttendeeFilter()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AttendeeFilter> = object : Parcelable.Creator<AttendeeFilter> {
            override fun createFromParcel(parcel: Parcel): AttendeeFilter {
                return AttendeeFilter(
                        tags = parcel.createStringArrayList(),
                        twitter = parcel.readInt() != 0,
                        facebook = parcel.readInt() != 0,
                        linkedin = parcel.readInt() != 0,
                        visitedScheduleSessionId = parcel.readString(),
                        sponsorFeatureId = parcel.readString(),
                        sponsorId = parcel.readString(),
                        exhibitorFeatureId = parcel.readString(),
                        exhibitorId = parcel.readString())
            }

            override fun newArray(size: Int): Array<AttendeeFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(tags)
        // Flags are stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (twitter) 1 else 0)
        parcel.writeInt(if (facebook) 1 else 0)
        parcel.writeInt(if (linkedin) 1 else 0)
        // Null strings are written as they are and come back as null from readString, so an absent
        // id stays absent.
        parcel.writeString(visitedScheduleSessionId)
        parcel.writeString(sponsorFeatureId)
        parcel.writeString(sponsorId)
        parcel.writeString(exhibitorFeatureId)
        parcel.writeString(exhibitorId)
    }
}
