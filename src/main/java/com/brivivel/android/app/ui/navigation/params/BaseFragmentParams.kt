/*
 * Records a fragment's class name and its argument Bundle as parcelable navigation parameters. The
 * public create takes a live BaseFragment and passes its class and arguments to a private factory.
 * writeToParcel and CREATOR move the two fields in the same order.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.fragments.base.BaseFragment
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic

data class BaseFragmentParams(val fragmentClassName: String, val fragmentArgs: Bundle) : ContentParams {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentClassName)
        parcel.writeBundle(fragmentArgs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseFragmentParams> = object : Parcelable.Creator<BaseFragmentParams> {
            override fun createFromParcel(parcel: Parcel): BaseFragmentParams {
                // readBundle is given this class's loader so that Parcelables inside the arguments
                // can be unmarshalled.
                return BaseFragmentParams(parcel.readString(), parcel.readBundle(BaseFragmentParams::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<BaseFragmentParams?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        private fun create(fragmentClass: String, fragmentArgs: Bundle): BaseFragmentParams {
            return BaseFragmentParams(fragmentClass, fragmentArgs)
        }

        @JvmStatic
        fun create(fragment: BaseFragment): BaseFragmentParams {
            // requireNotNull throws IllegalArgumentException when the class has no canonical name,
            // as with anonymous or local classes. Fragments without arguments get an empty Bundle.
            return create(requireNotNull(fragment.javaClass.canonicalName), fragment.arguments ?: Bundle())
        }
    }
}
