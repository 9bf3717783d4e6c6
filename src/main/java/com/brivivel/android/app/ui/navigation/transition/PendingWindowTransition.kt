/*
 * Applies stored transition params to an activity's window and manages a postponed enter
 * transition. Call apply before the enter transition runs, and then call startPostponed once the
 * content is ready.
 */
package com.brivivel.android.app.ui.navigation.transition

import android.app.Activity

class PendingWindowTransition(private val params: ActivityTransitionParams) {

  fun apply(activity: Activity) = with(activity.window) {
    setEnterTransition(params.enterTransition)
    setExitTransition(params.exitTransition)
    // Reenter and return transitions are set only when present, so the window keeps its own
    // defaults otherwise.
    params.reenterTransition?.let { setReenterTransition(it) }
    params.returnTransition?.let { setReturnTransition(it) }
    setSharedElementEnterTransition(params.sharedElementEnterTransition)
    setSharedElementExitTransition(params.sharedElementExitTransition)

    if (params.postponeTransition) {
      activity.postponeEnterTransition()
    }
  }

  fun shouldBePostponed() = params.postponeTransition

  fun startPostponed(activity: Activity) {
    // This only has an effect when apply has postponed the transition.
    if (params.postponeTransition) {
      activity.startPostponedEnterTransition()
    }
  }
}
