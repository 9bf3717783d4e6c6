/*
 * Holds pending window transitions in one shared instance; push adds at the head and poll takes
 * from the head, so the newest entry comes out first, and poll returns null when empty.
 */
package com.brivivel.android.app.ui.navigation.transition

import java.util.LinkedList

class ActivityTransitionQueue {

  companion object {
    @JvmStatic
    val instance = ActivityTransitionQueue()
  }

  private val queue = LinkedList<PendingWindowTransition>()

  fun poll() = queue.poll()
  fun push(transition: PendingWindowTransition) = queue.push(transition)
}
