package com.brivivel.android.app.adapters.guide.details

import androidx.annotation.DrawableRes

import com.brivivel.android.app.R

/** All file types we support.
 * It is used to split files of different types into categories.
 * If you want to add new type - put it before [FileType.UNKNOWN]
 * **/
enum class FileType(val extension: String, @DrawableRes val iconId: Int) {
    PDF(".pdf", R.drawable.ic_pdf), PPT(".ppt", R.drawable.ic_ppt),
    PPTX(".pptx", R.drawable.ic_pptx), DOC(".doc", R.drawable.ic_doc),
    DOCX(".docx", R.drawable.ic_docx), XLS(".xls", R.drawable.ic_xls),
    XLSX(".xlsx", R.drawable.ic_xlsx), UNKNOWN("", 0)
}
