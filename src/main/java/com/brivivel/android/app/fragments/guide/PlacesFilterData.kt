/*
 * Holds a set of selected group ids for filtering places, and can write itself to a Parcel and be
 * rebuilt from one. check lets every place pass while the set is empty. Otherwise a place passes
 * only if its group id is in the set, with "id_uncategorized" used when that id is empty.
 */
package com.brivivel.android.app.fragments.guide

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.guide.filter.FilterData
import com.brivivel.android.app.model.features.items.Place

class PlacesFilterData(
    @JvmField val filteredGroups: MutableSet<String> = HashSet()
) : FilterData {

    override fun isEmpty() =
        filteredGroups.isEmpty()

    /**
     * Counts the selected groups other than the "id_all" entry, so {"id_all", "cafes"} gives 1.
     */
    override fun appliedFilters(): Int =
        filteredGroups.asSequence().filter { it != "id_all" }.count()

    override fun clear() {
        filteredGroups.clear()
    }

    fun check(place: Place): Boolean =
        isEmpty() ||
                filteredGroups.contains(place.groupId.ifEmpty { "id_uncategorized" })

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the creator knows how many strings to read, and the reads must
        // match these writes in order.
        parcel.writeInt(filteredGroups.size)
        for (str in filteredGroups) {
            parcel.writeString(str)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlacesFilterData> = object : Parcelable.Creator<PlacesFilterData> {
            override fun createFromParcel(parcel: Parcel) =
                PlacesFilterData(LinkedHashSet<String>().apply {
                    val count = parcel.readInt()
                    repeat(count) { add(parcel.readString()) }
                })

            override fun newArray(size: Int): Array<PlacesFilterData?> =
                arrayOfNulls(size)
        }
    }
}
