/*
 * Decides whether a Rollbar report is dropped by walking the error's cause chain and matching each
 * link against the given exception classes. preProcess returns true to ignore, and postProcess
 * never drops anything.
 */
package com.brivivel.android.app.analytics.crash.filter

import com.rollbar.api.payload.data.Data
import com.rollbar.api.payload.data.Level

open class CausedByErrorFilter(vararg causes: Class<out Throwable>) {

    private val causes = causes

    open fun preProcess(
        level: Level?,
        error: Throwable?,
        custom: Map<String, Any>?,
        description: String?
    ) = shouldIgnore(error)

    fun shouldIgnore(error: Throwable?) = causes.any { isCausedBy(error, it) }

    open fun postProcess(data: Data?) = false

    /**
     * isInstance also matches subclasses, and a null error gives false.
     */
    private fun isCausedBy(error: Throwable?, cause: Class<out Throwable>): Boolean {
        var current = error
        while (current != null) {
            if (cause.isInstance(current)) {
                return true
            }
            current = current.cause
        }
        return false
    }

}
