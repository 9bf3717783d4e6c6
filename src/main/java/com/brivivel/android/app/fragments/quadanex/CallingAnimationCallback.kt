/*
 * Reacts to the end of an animated drawable's run by queuing an AnimatedDrawableStarter for that
 * drawable on the main thread.
 */
package com.brivivel.android.app.fragments.quadanex

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import ui.quadanex.menu.AnimatedDrawableStarter

class CallingAnimationCallback() : Animatable2Compat.AnimationCallback() {

    /**
     * Bound to the main looper, so posts from any thread run there.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Hands the drawable over to the main thread
    override fun onAnimationEnd(drawable: Drawable?) {
        handler.post(AnimatedDrawableStarter(drawable))
    }

}
