/*
 * Wraps a SponsorPresenter as a one-argument function, so passing a FileItem to it calls
 * presenter.download with that item.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.mvp.sponsors.SponsorPresenter

class DownloadFileFunction(
    val presenter: SponsorPresenter
) : Function1<FileItem, Unit> {

    override fun invoke(file: FileItem) {
        presenter.download(file)
    }
}
