package com.brivivel.android.app.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A trick to redirect touch events to underlying view. Useful in cases when view is not clickable
 * and if it's parent is not clickable too but it should react for clicks/touches anyway
 */
class TouchRedirectListener(private val target: View) : View.OnTouchListener {

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    // Touches on the target itself return false so its normal handling runs; touches on any other
    // view are handed to the target and consumed here.
    if (target == v) {
      return false
    } else {
      target.onTouchEvent(event)
      return true
    }
  }
}
