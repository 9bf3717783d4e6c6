package com.brivivel.android.app.adapters.guide.details

import com.brivivel.android.app.model.features.items.FileItem

import java.util.Locale

/**
 * Matches by suffix of the lower-cased name, e.g. "Report.PDF" becomes "report.pdf" and ends with
 * ".pdf". UNKNOWN's empty extension matches any name, so it must stay last in the enum or it would
 * win first.
 */
fun FileItem.getType(): FileType {
    val extension = name.toLowerCase(Locale.ENGLISH)

    return FileType.values().associateBy { it.extension }.keys
            .firstOrNull {
                extension.endsWith(it)
            }.let {
                FileType.values().associateBy { it.extension }[it]
            } ?: FileType.UNKNOWN
}
