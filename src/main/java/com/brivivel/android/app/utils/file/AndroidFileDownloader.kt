/*
 * Android implementation of FileDownloader that passes each FileItem, together with the Context
 * given at construction, to Utils.downloadFileItem.
 */
package com.brivivel.android.app.utils.file

import android.content.Context
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.utils.Utils

class AndroidFileDownloader(
        private val context: Context
) : FileDownloader {

    override fun downloadFile(fileItem: FileItem) {
        Utils.downloadFileItem(fileItem, context)
    }
}
