/*
 * Reductor middleware that hands every action to the next dispatcher on the Android main thread,
 * posting it through a main-looper Handler when dispatch is called from another thread.
 */
package com.brivivel.android.app.data.reductor

import android.os.Handler
import android.os.Looper
import com.yheriatovych.reductor.Dispatcher
import com.yheriatovych.reductor.Middleware
import com.yheriatovych.reductor.Store

class MainThreadMiddleware<T> private constructor() : Middleware<T> {
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmStatic fun <T> create() = MainThreadMiddleware<T>()
    }

    override fun create(store: Store<T>, nextDispatcher: Dispatcher): Dispatcher {
        return Dispatcher {
            if (Looper.myLooper() != Looper.getMainLooper())
                // A posted action runs later, so dispatch returns before the action reaches the
                // rest of the chain.
                handler.post { nextDispatcher.dispatch(it) }
            else
                nextDispatcher.dispatch(it)
        }
    }
}
