package com.brivivel.android.app.fragments.quadanex

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import f.a0.a.a.c_2
import ui.quadanex.menu.AnimatedDrawableStarter

/**
 * Callback whose drawable is started through AnimatedDrawableStarter on the main thread.
 */
class CallingAnimationCallback() : c_2() {

    private val handler: Handler = Handler(Looper.getMainLooper())

    // Hands the drawable over to the main thread
    override fun a(drawable: Drawable?) {
        // Posting means the drawable starts on a later main loop pass, not inside this call.
        handler.post(AnimatedDrawableStarter(drawable))
    }

}
