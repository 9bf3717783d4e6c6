/*
 * Passes null to Picasso in place of an empty or blank path, which Picasso's load would reject
 * with an exception.
 */
@file:JvmName("PicassoProviderKt")

package com.brivivel.android.app.utils.images

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

fun Picasso.loadSafe(path: String?): RequestCreator{
    return load(path?.takeIf { it.isNotBlank() })
}
