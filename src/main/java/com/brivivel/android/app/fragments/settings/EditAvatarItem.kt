/*
 * Defines the avatar menu entries, each with a title string and an icon resource, and makes them
 * Parcelable so they can travel in a Bundle. Camera, Gallery and Remove are singletons. Each one
 * writes a single placeholder int, and its CREATOR reads that int back and returns the same
 * object, so identity is kept after unparceling. Network wraps a SocialNetwork and is parceled by
 * its enum name, and its title and icon are rebuilt from that constant.
 */
package com.brivivel.android.app.fragments.settings

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.BottomMenuItem
import com.brivivel.android.app.model.SocialNetwork

import kotlin.jvm.JvmField

sealed class EditAvatarItem(val titleId: Int, val iconId: Int) : BottomMenuItem {
    object Camera : EditAvatarItem(R.string.take_photo, R.drawable.ic_menu_camera) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Camera> {
            // Reads the int written by writeToParcel so the parcel position stays aligned, then
            // returns the singleton itself instead of a new instance.
            override fun createFromParcel(parcel: Parcel) = Camera.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<out Camera?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value is never checked; it only matches the readInt in CREATOR.
            parcel.writeInt(1)
        }
    }

    object Gallery : EditAvatarItem(R.string.choose_photo, R.drawable.ic_menu_gallery) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Gallery> {
            override fun createFromParcel(parcel: Parcel) = Gallery.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<out Gallery?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Remove : EditAvatarItem(R.string.remove_photo, R.drawable.ic_menu_delete) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Remove> {
            override fun createFromParcel(parcel: Parcel) = Remove.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<out Remove?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The title and icon come from the network, so two Network items for the same constant are
     * equal as data classes.
     */
    data class Network(val network: SocialNetwork) : EditAvatarItem(network.titleId, network.iconId) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Network> {
                // Reads the enum name back. A null string fails at !!, and an unknown name makes
                // valueOf throw.
                override fun createFromParcel(parcel: Parcel) = Network(SocialNetwork.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<out Network?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(network.name)
        }
    }
}
