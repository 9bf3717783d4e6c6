/*
 * Lists four player display modes, including a none state.
 */
package com.brivivel.android.app.data.reductor.meta

enum class PlayerType {
    NONE,
    INLINE,
    DETACHED,
    FULLSCREEN
}
