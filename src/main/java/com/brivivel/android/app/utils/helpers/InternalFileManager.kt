package com.brivivel.android.app.utils.helpers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.jakewharton.disklrucache.DiskLruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

class InternalFileManager private constructor(context: Context) {

    private var cache: DiskLruCache

    init {
        val cacheDir = createCacheDir(context)

        // Initialize cache; a corrupt journal makes the cache start empty
        this.cache =
            DiskLruCache.open(cacheDir, STORAGE_VERSION, STORAGE_COPIES_COUNT, STORAGE_SIZE)
    }

    private fun createCacheDir(context: Context): File {
        // Falls back to internal cache storage when external storage is unavailable.
        val cacheRootPath = context.externalCacheDir ?: context.cacheDir
        val cacheDir = File(cacheRootPath, STORAGE_DIR_NAME)
        cacheDir.mkdirs()
        return cacheDir
    }

    private fun saveStream(editor: DiskLruCache.Editor, inStream: InputStream) {
        // Write to cache
        try {
            inStream.use {
                editor.newOutputStream(0).sink().use { sink ->
                    val out = sink.buffer()
                    val input = inStream.source()
                    // Copies in 8192-byte chunks and emits only complete segments, so large streams
                    // are never held fully in memory.
                    while (input.read(out.buffer, 8192) != -1L) {
                        out.emitCompleteSegments()
                    }
                    out.flush()
                    // Commit happens only after flush; if the copy throws, the edit is never committed
                    // and the entry stays unpublished.
                    editor.commit()
                }
            }
        } catch (e: Throwable) {
            editor.abortUnlessCommitted()
            throw e
        }
    }

    private fun toCacheKey(uri: Uri): String {
        val lastSegment = uri.lastPathSegment
        return if (uri.isInternal() && lastSegment != null) {
            // Stripping ".0" turns an internal URI back into the key it was stored under, so
            // reopening or re-putting a returned URI reaches the same entry instead of creating a
            // hashed copy.
            lastSegment.replace(".0", "") // don't add redundant .0 if internal uri is provided
        } else {
            // External URIs can hold characters that are not valid cache keys, so they are reduced
            // to a 32-char lowercase hex MD5 of the full URI string.
            uri.toString().encodeUtf8().md5().hex()
        }
    }

    fun deleteInternalFiles() {
        // Trim cache and flush journal
        cache.flush()
        // Close cache and clean cache directory
        cache.delete()
        // Open a fresh empty cache so later calls keep working
        cache = DiskLruCache.open(cache.directory, STORAGE_VERSION, STORAGE_COPIES_COUNT, STORAGE_SIZE)
    }

    /**
     * Launch cleaning internal files in background.
     */
    fun CoroutineScope.deleteInternalFilesAsync(): Job =
        launch(Dispatchers.IO) {
            deleteInternalFiles()
        }

    /**
     * Check if given URI is allocated in internal file manager cache.
     */
    fun Uri.isInternal(): Boolean =
        scheme == SCHEME_FILE && path?.startsWith(cache.directory.absolutePath) == true

    fun open(uri: Uri): Source {
        // Throws when the key has no readable entry, including after remove or
        // deleteInternalFiles.
        val snapshot =
            cache[toCacheKey(uri)] ?: error("Cache for $uri not found.")
        return snapshot.getInputStream(0).source()
    }

    /**
     * Open given URI in background.
     */
    fun CoroutineScope.openAsync(uri: Uri): Deferred<Source> =
        async(Dispatchers.IO) {
            open(uri)
        }

    /**
     * Store given [inStream] in internal file manager cache and return [Uri] of new cache entry.
     */
    fun put(uri: Uri, inStream: InputStream): Uri {
        // Save stream
        val key = toCacheKey(uri)
        // edit returns null while another edit on the same key is still open.
        val editor = cache.edit(key)
            ?: error("Internal File manager cache corrupted")
        saveStream(editor, inStream)
        // The cache writes value index 0 of an entry to a file named "<key>.0" in the cache
        // directory, so this URI points at the committed file itself.
        return Uri.fromFile(File(cache.directory, "$key.0"))
    }

    /**
     * Store given [bitmap] in internal file manager cache and return [Uri] of new cache entry.
     */
    fun CoroutineScope.putAsync(uri: Uri, bitmap: Bitmap): Deferred<Uri> =
        async(Dispatchers.IO) {
            val outStream = ByteArrayOutputStream()
            // Alpha is kept by choosing PNG; opaque bitmaps use JPEG at quality 100.
            bitmap.compress(
                if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                100,
                outStream
            )
            put(uri, ByteArrayInputStream(outStream.toByteArray()))
        }

    /**
     * Remove entry associated with given [Uri] from cache.
     */
    fun remove(uri: Uri) {
        cache.remove(toCacheKey(uri))
    }

    /**
     * Launch deletion of entry associated with given [Uri] from cache in background.
     */
    fun CoroutineScope.removeAsync(uri: Uri): Job =
        launch(Dispatchers.IO) {
            remove(uri)
        }

    /**
     * Store given [inStream] in internal file manager cache and return [Uri] of new cache entry in background scope.
     */
    fun CoroutineScope.putAsync(uri: Uri, inStream: InputStream): Deferred<Uri> =
        async(Dispatchers.IO) {
            put(uri, inStream)
        }

    companion object {
        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes; older entries are evicted past this.
         */
        private const val STORAGE_SIZE: Long = (20 * 1024 * 1024).toLong()
        private const val STORAGE_VERSION = 1
        private const val STORAGE_DIR_NAME = "internal-files"
        private const val STORAGE_COPIES_COUNT = 1 // cache manager does not uses two files for single entry
        @Volatile private var instance: InternalFileManager? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Double-checked locking; only the first call's context is used, later calls do
            // nothing.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance =
                            InternalFileManager(context.applicationContext)
                    }
                }
            }
        }

        @JvmStatic
        fun get(): InternalFileManager =
            instance ?: error("Internal file manager is not initialized. Call initialize() first.")

        private const val SCHEME_FILE = "file"
    }

}
