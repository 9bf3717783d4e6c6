/*
 * Forwards each FileItem to ExhibitorPresenter.download, so the presenter can be handed out as a
 * plain (FileItem) -> Unit callback.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter

class FileDownloadRelay(private val presenter: ExhibitorPresenter) : (FileItem) -> Unit {
    override fun invoke(fileItem: FileItem) = presenter.download(fileItem)

}
