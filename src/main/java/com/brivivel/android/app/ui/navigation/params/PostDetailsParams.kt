/*
 * Parcelable parameters naming a post by id, whether it has an image, and a reply flag defaulting
 * to false.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostDetailsParams(val postId: String,
                             val hasImage: Boolean,
                             val reply: Boolean = false): ContentParams
