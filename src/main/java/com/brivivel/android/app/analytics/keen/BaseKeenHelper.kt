/*
 * Sends analytics events to the Keen collection each subclass names, merging subclass-supplied
 * dynamic defaults with the caller's key-value pairs. sendEvent hands the event to the client's
 * async add at once, while sendReport queues it on a dedicated handler thread. Both return early
 * until initializeKeen has installed a client. HttpHandler rewrites requests aimed at a single
 * collection so that the collection name travels with the body instead of the URL.
 */
package com.brivivel.android.app.analytics.keen

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.export.json.JsonCollectionWriter
import io.keen.client.java.JavaKeenClientBuilder
import io.keen.client.java.KeenClient
import io.keen.client.java.KeenProject
import io.keen.client.java.http.Request
import io.keen.client.java.http.Response
import io.keen.client.java.http.UrlConnectionHttpHandler
import timber.log.Timber
import java.io.IOException
import java.net.URL

abstract class BaseKeenHelper(private val collectionName: String) {

    /**
     * Each instance starts its own thread, so the reports of one helper are queued in posting
     * order.
     */
    private val reportHandler: Handler =
        HandlerThread("KeenReportHandlerThread").apply { start() }.let { Handler(it.looper) }

    open fun getDynamicDefaults(): Map<String, Any?> {
        return emptyMap()
    }

    /**
     * Defaults go in first and caller pairs overwrite them, but null values are skipped; defaults
     * {"screen":"a"} plus ("screen" to null) keep "a".
     */
    private fun createMap(keyValues: Array<out Pair<String, String?>>): MutableMap<String, Any?> {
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

    fun sendEvent(vararg keyValues: Pair<String, String?>) {
        if (!KeenClient.isInitialized()) return
        // The map is built on the calling thread, so the defaults reflect the moment of the call.
        // Sending then runs on the client's publish executor, not on reportHandler.
        val keyValuesMap = createMap(keyValues)
        Timber.d("Keen send event: [%s]", keyValuesMap.map { (key, value) ->
            "$key: $value"
        }.joinToString())
        KeenClient.client().addEventAsync(collectionName, keyValuesMap)
    }

    fun sendReport(vararg keyValues: Pair<String, String?>) {
        if (!KeenClient.isInitialized()) return
        val keyValuesMap = createMap(keyValues)
        Timber.d("Keen send report: [%s]", keyValuesMap.map { (key, value) -> "$key: $value" }.joinToString())
        // Only the already built map is captured; the event is queued on the report thread.
        reportHandler.post {
            KeenClient.client().queueEvent(collectionName, keyValuesMap)
        }
    }

    // Requests aimed at a collection endpoint go to the base URL, with the collection name handed to the body
    class HttpHandler : UrlConnectionHttpHandler() {
        @Throws(IOException::class)
        override fun execute(request: Request): Response {
            val path = request.url.path
            val parts = path.split(Regex("/"))
            // A path ending in "events" is passed through unchanged; for "/x/events/clicks" the
            // last part "clicks" is the collection.
            if (parts.isEmpty() || parts[parts.size - 1] == "events") {
                return super.execute(request)
            }
            val collectionName = parts[parts.size - 1]
            val baseUrl = request.url.toString()
            // Removes the "/clicks" segment, so ".../events/clicks" becomes ".../events".
            val url = URL(baseUrl.replace("/" + collectionName, ""))
            // Method, authorization and proxy are kept; only the URL, the body writer and the
            // timeouts change.
            val reportRequest = Request(
                url,
                request.method,
                request.authorization,
                JsonCollectionWriter(request.body, collectionName),
                request.proxy,
                CONNECT_TIMEOUT_MILLIS,
                READ_TIMEOUT_MILLIS
            )
            return super.execute(reportRequest)
        }

        companion object {
            /**
             * 30000 ms is 30 seconds for both connecting and reading.
             */
            private const val CONNECT_TIMEOUT_MILLIS = 30000
            private const val READ_TIMEOUT_MILLIS = 30000
        }
    }

    companion object {
        /**
         * Key under which reportInstall and reportSession send "install" or "session".
         */
        const val ACTION = "action"

        @JvmStatic
        fun initializeKeen(context: Context) {
            // Any setup exception is only logged as a warning, so the send methods keep returning
            // early.
            try {
                val client = JavaKeenClientBuilder().withHttpHandler(HttpHandler()).build()
                // The keen.url setting points the client at another server (a local one in runs
                // and tests).
                client.baseUrl = System.getProperty("keen.url", "https://keen.example")
                client.defaultProject =
                    KeenProject("_", "_", "_")
                client.globalProperties = mapOf("platform" to "Android", "build" to "v2.13.2.23")
                // An already installed client is kept, and the one just built is discarded.
                if (!KeenClient.isInitialized()) {
                    KeenClient.initialize(client)
                }
            } catch (ex: Exception) {
                Timber.w(ex, "Keen initialization error")
            }
        }

    }

}
