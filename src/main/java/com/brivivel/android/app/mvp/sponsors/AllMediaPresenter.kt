/*
 * Contract for a presenter of one organization's media within a feature: the view receives adapter
 * items and a reloading flag, and the raw media list is exposed.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.adapters.media.MediaAdapterListItem
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.mvp.Presenter

interface AllMediaPresenter : Presenter<AllMediaPresenter.View> {

    interface View {
        fun onMediaUpdated(media: List<MediaAdapterListItem>)
        fun onReloading(reloading: Boolean)
    }

    fun setFeatureInfo(featureId: String, organizationId: String)
    val media: List<MediaItem>
}
