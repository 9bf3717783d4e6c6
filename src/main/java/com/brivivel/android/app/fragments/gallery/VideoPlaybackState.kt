/*
 * Holds a video's playing flag and position; defaults are stopped at zero.
 */
package com.brivivel.android.app.fragments.gallery

data class VideoPlaybackState(val playing: Boolean = false,
                              val position: Float = 0f)
