/*
 * Routes Timber logging into Rollbar: errors and anything with a throwable become Rollbar ERROR
 * reports, and every message is then recorded in InMemoryLogsBuffer. The report is sent before the
 * current message is buffered, so it carries only the preceding lines. Nothing is sent or buffered
 * until Rollbar is initialized.
 */
package com.brivivel.android.app.analytics.crash

import android.util.Log
import com.rollbar.api.payload.data.Level
import com.rollbar.android.Rollbar
import java.util.regex.Pattern
import timber.log.Timber

class RollbarTree : Timber.Tree() {

    private val callStackIndex = 5
    /**
     * Strips trailing anonymous-class suffixes, e.g. "com.a.Foo$1$2" becomes "com.a.Foo".
     */
    private val anonymousClassPattern = Pattern.compile("(\\\$\\d+)+$")

    override fun log(priority: Int, customTag: String?, message: String, t: Throwable?) {
        if (!Rollbar.isInit()) return

        if (priority >= Log.ERROR || t != null) {
            Rollbar.instance().log(t, InMemoryLogsBuffer.flushToRollbarMap(), message, Level.ERROR)
        }

        val tag = customTag ?: createTag()
        InMemoryLogsBuffer.log(priority, tag, message, t)
    }

    private fun createTag(): String {
        val stackTrace = Throwable().stackTrace
        check(stackTrace.size > callStackIndex) {
            "Synthetic stacktrace didn't have enough elements: are you using proguard?"
        }
        // The frame five levels above this new Throwable is taken as the logging caller.
        var tag = stackTrace[callStackIndex].className
        val m = anonymousClassPattern.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        // Keeps the simple class name; with no dot, lastIndexOf gives -1 and the whole name is
        // kept.
        return tag.substring(tag.lastIndexOf('.') + 1)
    }
}
