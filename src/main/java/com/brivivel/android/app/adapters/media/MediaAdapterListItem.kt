/*
 * Wraps media models and a see-all marker as rows for MediaAdapter; create picks the image or
 * video wrapper from a MediaItem's runtime type.
 */
package com.brivivel.android.app.adapters.media

import com.brivivel.android.app.model.media.MediaImage
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.model.media.MediaVideo

sealed class MediaAdapterListItem {
    data class MediaImageAdapterItem(val media: MediaImage): MediaAdapterListItem()
    data class MediaVideoAdapterItem(val media: MediaVideo): MediaAdapterListItem()
    /**
     * Declared as an object, so every see-all row is the same instance and equal to every other.
     */
    object SeeAllItem: MediaAdapterListItem()

    companion object {
        /**
         * This when is an expression without an else, so it compiles only because MediaImage and
         * MediaVideo cover every MediaItem subtype.
         */
        fun create(media: MediaItem): MediaAdapterListItem =
                when (media) {
                    is MediaImage -> MediaImageAdapterItem(media)
                    is MediaVideo -> MediaVideoAdapterItem(media)
                }
    }
}
