/*
 * A gallery item that is an image, with a URL and caption.
 */
package com.brivivel.android.app.fragments.gallery

interface GalleryViewableImage : GalleryViewable {
    val url: String
    val caption: String
}
