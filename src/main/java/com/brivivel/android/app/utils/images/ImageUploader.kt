/*
 * Uploads images to the photo server as multipart JPEG form posts and returns the parsed JSON
 * reply as a Single. The Uri overload loads a Bitmap, uploads it, and recycles it when the Single
 * finishes. The Bitmap overload runs the blocking HTTP call inside accessManager.withSession,
 * which supplies the session headers. Both overloads subscribe on the IO scheduler. The companion
 * tells whether a URL points at the photo host's download paths.
 */
package com.brivivel.android.app.utils.images

import android.graphics.Bitmap
import android.net.Uri
import com.brivivel.android.app.providers.retroapi.management.AccessManager
import com.brivivel.android.app.providers.retroapi.management.session.DefaultSessionUpdater
import com.brivivel.android.app.rpc.RpcHeaders
import com.brivivel.android.app.utils.PhotoUtils
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

class ImageUploader(
    private val okHttpClient: OkHttpClient,
    private val accessManager: AccessManager,
    private val headers: RpcHeaders,
    private val mapper: ObjectMapper
) {

    fun upload(imageUri: Uri) : Single<ImageUploadResult> {
        return Single.fromCallable {
            PhotoUtils.fromUri(imageUri, 4096)
        }.flatMap {
            // doFinally recycles the bitmap after success, error or disposal, so the bitmap loaded
            // here is never used after the upload ends.
            upload(it).doFinally {
                it.recycle()
            }
        }.subscribeOn(Schedulers.io())
    }

    fun upload(image: Bitmap): Single<ImageUploadResult> {
        // The lambda compresses, posts and parses synchronously, then wraps the finished result
        // for withSession.
        return accessManager.withSession(headers, DefaultSessionUpdater()) { sessionHeaders ->
            val uploadResult = upload(sessionHeaders.toHttpHeaders(), image)
            asSingle(uploadResult)
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        private const val URL_IMAGE_DOWNLOAD_OLD = "https://s3.amazonaws.com/sample-photos/"
        // The photos.url setting points the photo host at another server (a local one in runs and tests).
        private val URL_PHOTOS = System.getProperty("photos.url", "https://files.photos.example")
        /**
         * Both URLs are built from URL_PHOTOS when the companion is first initialized, so setting
         * the property after that has no effect.
         */
        private val URL_IMAGE_DOWNLOAD = "$URL_PHOTOS/download"
        private val URL_IMAGE_UPLOAD = "$URL_PHOTOS/m/photo/upload"

        @JvmStatic
        fun isUploadedImageUrl(imageUrl: String?): Boolean {
            // A null URL returns false. Any URL that starts with either the current download
            // prefix or the old prefix counts as uploaded.
            return imageUrl != null && (imageUrl.startsWith(URL_IMAGE_DOWNLOAD) || imageUrl.startsWith(URL_IMAGE_DOWNLOAD_OLD))
        }
    }

    /**
     * The form part is named "image" with filename image.jpg. The session headers replace whatever
     * headers the builder held.
     */
    private fun createRequest(bytes: ByteArray, sessionHeaders: Headers) = Request.Builder()
        .url(URL_IMAGE_UPLOAD)
        .post(
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg",
                    bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
                .build())
        .headers(sessionHeaders)
        .build()

    /**
     * use closes the stream even if compression throws.
     */
    private fun toBytes(bitmap: Bitmap): ByteArray = ByteArrayOutputStream().use { baos ->
        PhotoUtils.compressImage(bitmap, baos)
        baos.toByteArray()
    }

    /**
     * An exception from execute propagates through getOrThrow. A non-2xx response becomes
     * IllegalStateException. use closes the response on both the success and the failure path.
     */
    private fun upload(sessionHeaders: Headers, image: Bitmap): ImageUploadResult {
        val bytes = toBytes(image)
        return runCatching {
            okHttpClient.newCall(createRequest(bytes, sessionHeaders)).execute()
        }.mapCatching { response ->
            response.use {
                response.body.takeIf { response.isSuccessful }?.let { responseBody ->
                    mapper.readValue(responseBody.byteStream(), ImageUploadResult::class.java)
                } ?: throw IllegalStateException("Image uploading failed")
            }
        }.getOrThrow()
    }

    private fun asSingle(imageUploadResult: ImageUploadResult): Single<ImageUploadResult> {
        return Single.just(imageUploadResult)
    }
}
