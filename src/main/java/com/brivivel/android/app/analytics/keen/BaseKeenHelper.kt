package com.brivivel.android.app.analytics.keen

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.export.json.JsonCollectionWriter
import j.a.a.b.e_2
import j.a.a.b.g_2
import j.a.a.b.j_2
import j.a.a.b.l_2
import j.a.a.b.n.c_2
import j.a.a.b.n.d
import java.io.IOException
import java.io.StringWriter
import java.net.URL

/**
 * Pairs passed by callers overwrite keys of the same name from getDynamicDefaults().
 */
abstract class BaseKeenHelper(private val collectionName: String) {

    /**
     * One dedicated thread handles reports one at a time, in the order they were posted. It is
     * never quit.
     */
    private val reportHandler: Handler =
        HandlerThread("KeenReportHandlerThread").apply { start() }.let { Handler(it.looper) }

    open fun getDynamicDefaults(): Map<String, Any> {
        return emptyMap()
    }

    private fun createMap(keyValues: Array<out Pair<String, String>>): MutableMap<String, Any> {
        return getDynamicDefaults().toMutableMap().apply {
            for ((key, value) in keyValues) {
                if (value != null) {
                    this[key] = value
                }
            }
        }
    }

    fun reportInstall() {
        sendReport(ACTION to "install")
    }

    fun reportSession() {
        sendReport(ACTION to "session")
    }

    fun sendEvent(vararg keyValues: Pair<String, String>) {
        // Does nothing until initializeKeen has installed a client.
        if (g_2.c_2.INSTANCE.client == null) return
        // The map is built on the calling thread, so the defaults reflect the moment of the call.
        // Sending then runs on client.e, not on reportHandler.
        val keyValuesMap = createMap(keyValues)
        q.a.a.d.d("Keen send event: [%s]", keyValuesMap.map { (key, value) ->
            "$key: $value"
        }.joinToString())
        val client = g_2.b()
        if (!client.h) {
            client.h(null)
        } else {
            val project = client.i
            if (project == null) {
                client.f(null, null, collectionName, keyValuesMap, null,
                    IllegalStateException("No project specified, but no default project found"))
            } else {
                try {
                    client.e.execute(e_2(client, project, collectionName, keyValuesMap, null, null))
                } catch (e: Exception) {
                    client.f(null, null, collectionName, keyValuesMap, null, e)
                }
            }
        }
    }

    fun sendReport(vararg keyValues: Pair<String, String>) {
        if (g_2.c_2.INSTANCE.client == null) return
        val keyValuesMap = createMap(keyValues)
        q.a.a.d.d("Keen send report: [%s]", keyValuesMap.map { (key, value) -> "$key: $value" }.joinToString())
        // Only the already built map is captured; all client work happens on the report thread.
        reportHandler.post {
            val client = g_2.b()
            if (!client.h) {
                client.h(null)
            } else {
                val project = client.i
                if (project == null) {
                    client.f(null, null, collectionName, keyValuesMap, null,
                        IllegalStateException("No project specified, but no default project found"))
                } else {
                    try {
                        val event = client.n(project, collectionName, keyValuesMap, null)
                        val writer = StringWriter()
                        client.c.c(writer, event)
                        val json = writer.toString()
                        try {
                            writer.close()
                        } catch (e: IOException) {
                            // closing a StringWriter has no effect
                        }
                        // Caught on its own so a failure here is only logged. It is not passed to
                        // client.f.
                        try {
                            val handle = client.d.b(project.a_4, collectionName, json)
                            if (client.d is j.a.a.b.d) {
                                synchronized(client.g) {
                                    val attempts = client.c(project.a_4, collectionName)
                                    // The attempt count is keyed by the handle's hash code as a
                                    // string and set to 3.
                                    attempts.put("" + handle.hashCode(), 3)
                                    client.m(project.a_4, collectionName, attempts)
                                }
                            }
                        } catch (e: IOException) {
                            j_2.b("Failed to set the event POST attempt count. The event was still queued and will we POSTed.")
                        }
                    } catch (e: Exception) {
                        client.f(null, null, collectionName, keyValuesMap, null, e)
                    }
                }
            }
        }
    }

    // Requests aimed at a collection endpoint go to the base URL, with the collection name handed to the body
    class HttpHandler : j.a.a.b.n.e_2() {
        @Throws(IOException::class)
        override fun a(request: c_2): d {
            // Example: ".../events/clicks" gives the collection "clicks". Every "/clicks" is then
            // removed from the full URL, leaving ".../events", and the body is wrapped with the
            // name. A path already ending in "events" passes through unchanged.
            val path = request.a.path
            val parts = path.split(Regex("/"))
            if (parts.isEmpty() || parts[parts.size - 1] == "events") {
                return super.a(request)
            }
            val collectionName = parts[parts.size - 1]
            val baseUrl = request.a.toString()
            val url = URL(baseUrl.replace("/" + collectionName, ""))
            val reportRequest = c_2(
                url,
                request.b,
                request.c,
                JsonCollectionWriter(request.d, collectionName),
                request.e,
                CONNECT_TIMEOUT_MILLIS,
                READ_TIMEOUT_MILLIS
            )
            return super.a(reportRequest)
        }

        companion object {
            /**
             * These 30-second timeouts apply only to rewritten requests. Pass-through requests use
             * the parent's settings.
             */
            private const val CONNECT_TIMEOUT_MILLIS = 30000
            private const val READ_TIMEOUT_MILLIS = 30000
        }
    }

    companion object {
        const val ACTION = "action"

        /**
         * Failures are logged and swallowed. A client is installed only if none is set yet, so
         * later calls keep the first client.
         */
        @JvmStatic
        fun initializeKeen(context: Context) {
            try {
                val builder = j.a.a.a.b_2(context)
                builder.a_4 = HttpHandler()
                val client = builder.a()
                client.j_4 = "https://keen.example"
                client.i =
                    l_2("_", "_", "_")
                client.k = mapOf("platform" to "Android", "build" to "v2.13.2.23")
                if (g_2.c_2.INSTANCE.client == null) {
                    g_2.c_2.INSTANCE.client = client
                }
            } catch (ex: Exception) {
                q.a.a.d.w(ex, "Keen initialization error")
            }
        }

    }

}
