/*
 * Contract between a document list view and its presenter: the view gets mapped document items and
 * a reloading flag, while the presenter takes feature and organization ids, reloads and downloads.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.mvp.Presenter

interface AllDocumentsPresenter : Presenter<AllDocumentsPresenter.View> {

    interface View {
        fun onFilesUpdated(files: List<DocumentListItem.DocumentItem>)
        fun onReloading(reloading: Boolean)
    }

    fun reload()
    fun setFeatureInfo(featureId: String, organizationId: String)
    fun download(file: FileItem)
}
