/*
 * Keeps the most recent formatted log lines in memory so they can be attached to crash reports.
 * log drops messages below DEBUG, builds a "timestamp level/tag: message" line with any stack
 * trace, and appends it, evicting the oldest line once 512 are held. flush copies a snapshot in
 * order without removing anything, and flushToRollbarMap wraps that snapshot under "recent_logs".
 * Every access to the buffer is synchronized on the buffer itself.
 */
package com.brivivel.android.app.analytics.crash

import android.util.Log
import androidx.collection.CircularArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object InMemoryLogsBuffer {

    private const val bufferCapacity = 512
    // Only log messages with priority >= DEBUG
    private const val minPriority = Log.DEBUG

    private val buffer = CircularArray<String>(bufferCapacity)
    /**
     * SimpleDateFormat is not thread-safe, which is why formatTimestamp locks on it.
     */
    private val timestampFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

    fun flush(): List<String> {
        return synchronized(buffer) {
            val size = buffer.size()
            val list = ArrayList<String>(size)
            for (i in 0 until size) {
                list.add(buffer.get(i))
            }
            list
        }
    }

    fun flushToRollbarMap(): Map<String, Any> {
        val list = flush()
        if (list.isEmpty()) {
            // With no lines, no key is sent at all, rather than an empty list.
            return emptyMap<String, Any>()
        }
        return mapOf("recent_logs" to list)
    }

    fun clear() {
        synchronized(buffer) {
            buffer.clear()
        }
    }

    fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < minPriority) {
            return
        }
        val timestamp = formatTimestamp()
        val level = priorityLabel(priority)
        var record = "$timestamp $level/$tag: $message"
        if (t != null) {
            record += " ${Log.getStackTraceString(t)}"
        }
        synchronized(buffer) {
            // Evicting before adding keeps the size at 512 at most; the 513th record pushes out
            // the first.
            if (isBufferFull()) {
                buffer.popFirst()
            }
            buffer.addLast(record)
        }
    }

    private fun formatTimestamp(): String {
        return synchronized(timestampFormat) { timestampFormat.format(Date()) }
    }

    /**
     * Values not listed, such as ASSERT (7), map to "A".
     */
    private fun priorityLabel(priority: Int) =
        when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "A"
        }

    private fun isBufferFull() = buffer.size() == bufferCapacity
}
