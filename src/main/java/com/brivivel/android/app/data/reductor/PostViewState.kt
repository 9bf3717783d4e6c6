/*
 * Independent flags that mark which actions on a post are in progress.
 */
package com.brivivel.android.app.data.reductor

data class PostViewState(
    val reloading: Boolean = false,
    val editing: Boolean = false,
    val liking: Boolean = false,
    val replying: Boolean = false,
    val hiding: Boolean = false
)
