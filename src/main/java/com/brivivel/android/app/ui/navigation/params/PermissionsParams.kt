/*
 * Describes a permission request screen as a parcelable value holding the permissions to ask for,
 * a dark flag, and resource ids for the icon, title, description and button text. Companion
 * factories build it for each feature. Where a factory takes a permanently-denied flag, the flag
 * swaps only the text ids to denied variants, while the permission list and icon stay fixed.
 */
package com.brivivel.android.app.ui.navigation.params

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brivivel.android.app.R
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

/**
 * Omitted text ids default to null, and the button text falls back to R.string.allow.
 */
@Parcelize
data class PermissionsParams(val permissions: List<String>,
                             val dark: Boolean = false,

                             @DrawableRes
                             val iconId: Int? = null,

                             @StringRes
                             val titleId: Int? = null,

                             @StringRes
                             val descriptionId: Int? = null,

                             @StringRes
                             val buttonTextId: Int = R.string.allow): ContentParams {

    companion object {
        @JvmStatic
        fun forQRScanner(permanentlyDenied: Boolean): PermissionsParams {
            // For example, forQRScanner(true) gives camera_access_denied_title,
            // scanning_permissions_denied_text and enable_camera, always with the camera
            // permission only and dark set.
            return PermissionsParams(listOf(Manifest.permission.CAMERA),
                    dark = true,
                    iconId = R.drawable.ic_camera_empty,
                    titleId = if (permanentlyDenied) R.string.camera_access_denied_title else R.string.camera_access_title,
                    descriptionId = if (permanentlyDenied) R.string.scanning_permissions_denied_text else R.string.scanning_permissions_text,
                    buttonTextId = if (permanentlyDenied) R.string.enable_camera else R.string.allow_camera)
        }

        fun forDocuments(permanentlyDenied: Boolean): PermissionsParams {
            // Unlike the scanning and photo camera factories, this one keeps dark at its default
            // false.
            return PermissionsParams(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    iconId = R.drawable.ic_storage_empty,
                    titleId = if (permanentlyDenied) R.string.storage_access_denied_title else R.string.storage_access_title,
                    descriptionId = if (permanentlyDenied) R.string.storage_access_denied_text else R.string.storage_access_text,
                    buttonTextId = if (permanentlyDenied) R.string.enable_storage else R.string.allow_storage)
        }

        /**
         * Only true selects the denied texts; null (the default) and false both give the regular
         * camera texts.
         */
        fun forPhoto(cameraPermanentlyDenied: Boolean? = null): PermissionsParams {
            // The base fixes permissions, dark and icon, and the copy in each branch changes only
            // the three text ids.
            return PermissionsParams(listOf(Manifest.permission.CAMERA),
                    dark = true,
                    iconId = R.drawable.ic_camera_empty).run {
                if (cameraPermanentlyDenied == true) {
                    copy(titleId = R.string.camera_access_denied_title,
                            descriptionId = R.string.photo_take_permissions_denied_camera_text,
                            buttonTextId = R.string.enable_camera)
                } else {
                    copy(titleId = R.string.camera_access_title,
                            descriptionId = R.string.photo_take_permissions_text,
                            buttonTextId = R.string.allow_camera)
                }
            }
        }

        fun forVideoCalls(): PermissionsParams {
            // Same icon and texts as the regular forPhoto branch, but dark stays false and there
            // is no denied variant.
            return PermissionsParams(listOf(Manifest.permission.CAMERA),
                    iconId = R.drawable.ic_camera_empty,
                    titleId = R.string.camera_access_title,
                    descriptionId = R.string.photo_take_permissions_text,
                    buttonTextId = R.string.allow_camera)
        }

        fun forCalls(): PermissionsParams {
            return PermissionsParams(listOf(Manifest.permission.RECORD_AUDIO),
                    iconId = R.drawable.ic_microphone_empty,
                    titleId = R.string.microphone_access_title,
                    descriptionId = R.string.microphone_permissions_text,
                    buttonTextId = R.string.allow_microphone)
        }
    }

}
