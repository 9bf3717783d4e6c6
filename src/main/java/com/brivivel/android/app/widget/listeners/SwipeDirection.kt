/*
 * The two horizontal directions that HorizontalSwipeListener reports through onSwipe.
 */
package com.brivivel.android.app.widget.listeners

enum class SwipeDirection {

    LEFT, RIGHT

}
