/*
 * Holds one process-wide Picasso whose OkHttp client uses HTTP/1.1 only, a 50 MiB disk cache, and
 * an interceptor that pushes download progress into a shared subject. initialize must run before
 * get, getExifTransformation or getProgress; each of these throws IllegalStateException otherwise.
 * Progress flows from ImageDownloadInterceptor through the serialized subject to the per-URI
 * observables returned by getProgress.
 */
package com.brivivel.android.app.utils.images

import android.content.Context
import android.net.Uri
import com.brivivel.android.app.utils.Utils
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.Cache
import okhttp3.Protocol
import java.io.File

class PicassoProvider private constructor(
    context: Context
) {

    /**
     * toSerialized keeps onNext calls from overlapping when several downloads read on different
     * threads. A PublishSubject drops events that arrive before a subscription.
     */
    private val imageDownloadProgressSubject = PublishSubject.create<Pair<Uri, Int>>().toSerialized()

    private val exifTransformFactory = ExifTransformFactory(context)

    private val picasso = Picasso.Builder(context.applicationContext)
        .downloader(OkHttp3Downloader(
            Utils.buildOkHttpClient()
                .newBuilder()
                .protocols(listOf(Protocol.HTTP_1_1))
                .cache(Cache(File(context.cacheDir, WEB_CACHE_DIRECTORY).also {
                    // Creates the cache directory if it is missing before Cache uses it.
                    it.exists() || it.mkdirs()
                }, WEB_CACHE_SIZE))
                .addInterceptor(ImageDownloadInterceptor { uri, downloadProgress ->
                    if (imageDownloadProgressSubject.hasObservers()) {
                        imageDownloadProgressSubject.onNext(uri to downloadProgress)
                    }
                })
                .build()
        ))
        .build()

    companion object {
        private const val WEB_CACHE_DIRECTORY = "picasso-cache"
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        private const val WEB_CACHE_SIZE = 50 * 1024 * 1024L

        @Volatile
        private var instance: PicassoProvider? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Double-checked locking on the @Volatile field builds one instance. Later calls with
            // another context are ignored.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PicassoProvider(context.applicationContext)
                    }
                }
            }
        }

        @JvmStatic
        fun get(): Picasso = instance?.picasso
            ?: throw IllegalStateException("Picasso is not initialized. Call initialize() first.")

        @JvmStatic
        fun getExifTransformation(imageUri: Uri): Transformation = instance?.exifTransformFactory
            ?.transformFor(imageUri)
            ?: throw IllegalStateException("Picasso is not initialized. Call initialize() first.")

        @JvmStatic
        fun getProgress(imageUri: Uri): Observable<Int> {
            // Keeps only events whose Uri equals imageUri and completes after emitting the first
            // 100, inclusive. Subscribe before the download starts, or earlier progress is lost.
            return instance?.imageDownloadProgressSubject
                ?.filter { it.first == imageUri }
                ?.map { it.second }
                ?.takeUntil { it == 100 }
                ?: throw IllegalStateException("Picasso is not initialized. Call initialize() first.")
        }
    }

}
