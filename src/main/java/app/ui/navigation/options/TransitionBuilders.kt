@file:JvmName("TransitionBuilders")

package app.ui.navigation.options

import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams

/**
 * A new builder of the default activity transition, which the caller may change before build().
 */
fun buildActivityTransition(): ActivityTransitionParams.Builder = TransitionPresets.create()
