/*
 * Holds the link and media entries of a tweet, both typed as TwitterUrl and each empty by default.
 */
package com.brivivel.android.app.model.twitter

data class TwitterEntities (
    val urls: List<TwitterUrl> = emptyList(),
    val media: List<TwitterUrl> = emptyList()
)
