/*
 * Wraps an optional inner Parcelable state with a nullable selected booth id and a boolean flag,
 * and carries them through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * three fields in the same order.
 */
package com.brivivel.android.app.widget

import android.os.Parcel
import android.os.Parcelable

data class InteractiveMapSavedState(val baseState: Parcelable?,
                                    val selectedBoothId: String?,
                                    val fixedBooth: Boolean) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(baseState, flags)
    out.writeString(selectedBoothId)
    // The boolean is stored as 1 or 0, and any nonzero int reads back as true.
    out.writeInt(if (fixedBooth) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InteractiveMapSavedState> = object : Parcelable.Creator<InteractiveMapSavedState> {
      override fun createFromParcel(parcel: Parcel): InteractiveMapSavedState {
        // Fields are read in write order, and this class's loader is passed so the nested state's
        // class can be resolved.
        return InteractiveMapSavedState(parcel.readParcelable<Parcelable>(InteractiveMapSavedState::class.java.classLoader),
                                        parcel.readString(),
                                        parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<InteractiveMapSavedState?> {
        return arrayOfNulls(size)
      }
    }
  }

}
