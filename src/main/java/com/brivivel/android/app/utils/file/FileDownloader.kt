/*
 * Declares one operation for downloading a FileItem. Callers do not need a Context;
 * AndroidFileDownloader supplies one.
 */
package com.brivivel.android.app.utils.file

import com.brivivel.android.app.model.features.items.FileItem

interface FileDownloader {

    fun downloadFile(fileItem: FileItem)
}
