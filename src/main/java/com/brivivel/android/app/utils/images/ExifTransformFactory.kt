/*
 * Picks the Picasso transformation for an image: a content-scheme URI gets an
 * ExifRotationTransform that reads through the ContentResolver, while any other scheme, including
 * null, gets a plain ExifTransform.
 */
package com.brivivel.android.app.utils.images

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.images.exif.ExifRotationTransform
import app.images.exif.ExifTransform
import com.squareup.picasso.Transformation

class ExifTransformFactory(context: Context) {
    private val contentResolver = context.contentResolver

    fun transformFor(imageUri: Uri): Transformation {
        return when (imageUri.scheme) {
            "content" -> ExifRotationTransform(imageUri, contentResolver)
            else -> null
        } ?: ExifTransform()
    }
}
