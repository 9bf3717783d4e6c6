/*
 * Carries optional sign-up prefill data (an email, a verified flag and first and last names) as a
 * Parcelable. create supplies defaults for every field, writeToParcel flattens the four values,
 * and CREATOR reads them back in the same order.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

data class SignUpParams(val email: String?,
                        val verified: Boolean,
                        val firstName: String?,
                        val lastName: String?) : ContentParams {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SignUpParams> = object : Parcelable.Creator<SignUpParams> {

            override fun createFromParcel(source: Parcel): SignUpParams {
                return SignUpParams(
                        source.readString(),
                        source.readInt() != 0,
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<SignUpParams?> {
                return arrayOfNulls(size)
            }

        }

        @JvmStatic
        @JvmOverloads
        fun create(email: String? = null,
                   verified: Boolean = false,
                   firstName: String? = null,
                   lastName: String? = null): SignUpParams {
            return SignUpParams(email, verified, firstName, lastName)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeInt(if (verified) 1 else 0)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }
}
