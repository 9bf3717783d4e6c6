/*
 * Parcelable parameters for a post's likes: the like count, the post id and whether the post has
 * an image.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostLikesParams(val likesCount: Int,
                           val postId: String,
                           val hasImage: Boolean):
        ContentParams
