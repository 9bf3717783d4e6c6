/*
 * Holds the set of selected track ids for a schedule filter and tests sessions against it, either
 * as full Session objects or as StrippedSession bit maps indexed into a track list. An empty set
 * means no filter, so every session passes, and the id "id_none" matches sessions that have no
 * track. The set goes through a Parcel as a count followed by each id.
 */
package com.brivivel.android.app.fragments.guide.filter

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.Track
import java.util.HashSet

class ScheduleFilterData constructor(val filteredTracks: MutableSet<String> = HashSet()) : FilterData {

    fun check(session: StrippedSession, tracks: ArrayList<Track>): Boolean {
        if (isEmpty) {
            return true
        }

        // Each set bit i in trackMap stands for tracks[i], so tracks must have an entry at every
        // set index; bitLength is read as one past the highest set bit, so bits 0 and 3 set give a
        // scan over 0..3.
        val trackBits = session.trackMap.bitLength()
        if (trackBits == 0) {
            return filteredTracks.contains("id_none")
        }

        return (0 until trackBits).any {
            session.trackMap.testBit(it) && filteredTracks.contains(tracks[it].id())
        }
    }

    fun check(session: Session): Boolean {
        val tracksFilter = filteredTracks

        if (tracksFilter.isEmpty()) {
            return true
        }

        // A session with no tracks passes only when "id_none" is selected; otherwise any() on its
        // empty track list below gives false.
        if (session.track().isEmpty() && tracksFilter.contains("id_none")) {
            return true
        }

        return session.track().any { tracksFilter.contains(it) }
    }

    override fun isEmpty(): Boolean {
        return filteredTracks.isEmpty()
    }

    override fun clear() {
        filteredTracks.clear()
    }

    /**
     * Counts selected ids other than "id_all", so the set {"id_all", "t1"} reports 1.
     */
    override fun appliedFilters(): Int {
        return filteredTracks
                .asSequence()
                .filter { it != "id_all" }.count()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filteredTracks.size)
        for (summ in filteredTracks) {
            dest.writeString(summ)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleFilterData> = object : Parcelable.Creator<ScheduleFilterData> {
            override fun createFromParcel(source: Parcel): ScheduleFilterData {
                val size = source.readInt()
                // A LinkedHashSet keeps the ids in the order they were written.
                val tracks = LinkedHashSet<String>(size)
                for (i in 0..size - 1) {
                    tracks.add(source.readString())
                }
                return ScheduleFilterData(tracks)
            }

            override fun newArray(size: Int): Array<ScheduleFilterData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
