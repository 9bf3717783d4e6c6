/*
 * Builder extensions that preset common window transitions and then build the params. Each one
 * returns the result of build(), so the caller gets finished params rather than the builder.
 */
package com.brivivel.android.app.ui.navigation.transition

import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.View

import com.brivivel.android.app.R

fun ActivityTransitionParams.Builder.imagePreview(imageView: View): ActivityTransitionParams {
  enterTransition(Fade())
  returnTransition(TransitionSet().addTransition(Slide()).addTransition(Fade()))
  sharedElementEnterTransition(ChangeBounds())
  // The shared element is keyed by a string resource, so the receiving screen's view must carry
  // the same transition name for ChangeBounds to match it.
  addSharedElement(imageView, imageView.context.getString(R.string.shared_image_preview))
  return build()
}

fun ActivityTransitionParams.Builder.slideUp(block: ActivityTransitionParams.Builder.() -> Unit): ActivityTransitionParams {
  enterTransition(TransitionSet().addTransition(Slide()).addTransition(Fade()))
  // The block runs after the default slide-and-fade enter transition is set, so it can override it
  // or add other settings.
  block()
  return build()
}

fun ActivityTransitionParams.Builder.slideUp(): ActivityTransitionParams {
  enterTransition(TransitionSet().addTransition(Slide()).addTransition(Fade()))
  return build()
}
