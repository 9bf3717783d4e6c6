/*
 * Wraps each HTTP response so that its body reports read progress for the request URI to a
 * callback. It also replaces Cache-Control with a one-year max-age. intercept rebuilds the
 * response, getImageBody turns the request URL into a Uri, and toProgressAwareBuffer counts bytes
 * as the consumer reads them.
 */
package com.brivivel.android.app.utils.images

import android.net.Uri
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.source
import java.net.MalformedURLException
import java.net.URL

internal class ImageDownloadInterceptor(
    val downloadProgressListener: (Uri, Int) -> Unit
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // 60 * 60 * 24 * 365 = 31,536,000 seconds; the header replaces any value the server sent.
        val newResponse = response.newBuilder()
            .header("Cache-Control", "max-age=" + (60 * 60 * 24 * 365)) // 1 year
            .body(response.getImageBody())
            .build()
        return newResponse
    }

    private fun Response.getImageBody(): ResponseBody? {
        val body = body ?: return null

        // The round trip through URL rethrows a malformed request URL as an unchecked
        // RuntimeException.
        val url = try {
            URL(request.url.toString())
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

        val uri = Uri.parse(url.toString())

        return ResponseBody.create(
            body.contentType(),
            body.contentLength(),
            toProgressAwareBuffer(body, uri)
        )
    }

    private fun toProgressAwareBuffer(body: ResponseBody, uri: Uri): BufferedSource {
        return object : ForwardingSource(body.byteStream().source()) {
            /**
             * contentLength is -1 when the length is unknown.
             */
            val totalLength = body.contentLength().toDouble()
            var totalRead = 0.0
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // At end of stream (-1), totalRead is set to totalLength.
                totalRead = if (bytesRead == -1L) totalLength else totalRead + bytesRead
                // Example: 2,500 of 10,000 bytes read gives 25. An unknown or zero length reports
                // 0 until the final -1 read, which reports 100. The listener fires on every read,
                // so 100 can arrive more than once.
                val progress = when {
                    bytesRead == -1L -> 100
                    totalLength <= 0 -> 0
                    else -> (totalRead * 100 / totalLength).toInt()
                }
                downloadProgressListener(uri, progress)
                return bytesRead
            }
        }.buffer()
    }
}
