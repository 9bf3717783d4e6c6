/*
 * Marks items the gallery can show; Parcelable so parameters can carry them.
 */
package com.brivivel.android.app.fragments.gallery

import android.os.Parcelable

interface GalleryViewable : Parcelable
