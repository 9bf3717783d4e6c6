/*
 * Moves a map of suggested profile field values through a Parcel. writeToParcel writes the entry
 * count followed by alternating keys and values. CREATOR reads the count and then that many pairs
 * back into a map.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams

data class UpdateProfileParams(val suggestedFields: Map<String, String>) : ContentParams {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UpdateProfileParams> {
            override fun createFromParcel(parcel: Parcel): UpdateProfileParams {
                // The leading count tells how many pairs follow. For example, 2 means four strings
                // come next: key1, value1, key2, value2.
                val size = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were read, which is the
                // iteration order of the map that was written.
                val map = LinkedHashMap<String, String>(size)
                repeat(size) {
                    map.put(parcel.readString(), parcel.readString())
                }
                return UpdateProfileParams(map)
            }

            override fun newArray(size: Int): Array<UpdateProfileParams?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun create(suggestedFields: Map<String, String>): UpdateProfileParams {
            return UpdateProfileParams(suggestedFields)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // entry count first, then each key/value pair
        parcel.writeInt(suggestedFields.size)
        // Entries go out in the source map's iteration order, and each key is written directly
        // before its value.
        val iterator = suggestedFields.entries.iterator()

        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }
}
