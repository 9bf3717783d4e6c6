/*
 * Holds one product as an immutable Parcelable value; only id, title and type are required, other
 * text fields default to empty strings, showButton to false, and priority and media to empty
 * collections.
 */
package com.brivivel.android.app.model.features.items

import android.os.Parcelable

import com.brivivel.android.app.model.features.HasPriority
import com.brivivel.android.app.model.media.MediaItem

import java.util.Collections

import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
        val id: String,
        val title: String,
        val description: String = "",
        val type: String,
        val showButton: Boolean = false,
        val buttonLink: String = "",
        val buttonLabel: String = "",
        override val priority: Map<String, Double> = emptyMap(),
        val price: String = "",
        val media: List<MediaItem> = Collections.emptyList()
) : Parcelable, HasPriority
