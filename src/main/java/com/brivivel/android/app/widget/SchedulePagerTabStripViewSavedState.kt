/*
 * Saves and restores a tab strip's selected tab and scroll offset when view state is saved,
 * writing two ints after the parent View state in the same parcel.
 */
package com.brivivel.android.app.widget

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SchedulePagerTabStripViewSavedState : View.BaseSavedState {

    @JvmField
    var selectedTab = 0
    @JvmField
    var scrollOffset = 0

    /**
     * Reads in the order writeToParcel writes: superclass state, then selectedTab, then
     * scrollOffset; changing one order without the other swaps or shifts the values.
     */
    constructor(source: Parcel) : super(source) {
        selectedTab = source.readInt()
        scrollOffset = source.readInt()
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(selectedTab)
        out.writeInt(scrollOffset)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulePagerTabStripViewSavedState>
                = object : Parcelable.Creator<SchedulePagerTabStripViewSavedState> {
            override fun createFromParcel(parcel: Parcel) = SchedulePagerTabStripViewSavedState(parcel)
            override fun newArray(size: Int) = kotlin.arrayOfNulls<SchedulePagerTabStripViewSavedState?>(size)
        }
    }
}
