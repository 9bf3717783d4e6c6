/*
 * Declares the contract between a Zoom stream view-mode presenter and its view. The presenter
 * restores and saves the chosen mode through a Bundle, lets the user pick or choose a mode, and
 * refreshes the user gallery. It reports results back only through the View callbacks.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.os.Bundle
import com.brivivel.android.app.adapters.zoom.ZoomUsersDiffEvaluator
import com.brivivel.android.app.fragments.schedule.stream.PlayerViewModeItem
import com.brivivel.android.app.fragments.schedule.stream.ViewMode
import com.brivivel.android.app.mvp.Presenter

interface ZoomViewModePresenter : Presenter<ZoomViewModePresenter.View> {
    interface View {
        fun onActiveUserUpdated(activeUserId: Long?)
        fun onSharingUserUpdated(sharingUserId: Long?)
        fun onMyUserUpdated(myUserId: Long?)
        fun onSlidesView()
        fun onSpeakerView()
        fun onGalleryView(galleryView: ViewMode.GalleryView)
        fun onUserGalleryUpdated(diffEvaluator: ZoomUsersDiffEvaluator)
        fun onShowModeChooser(items: ArrayList<PlayerViewModeItem>)
    }

    /**
     * inParams is nullable, so an implementation must also handle the case where there is no
     * Bundle to restore from.
     */
    fun restoreMode(inParams: Bundle?)
    fun saveMode(outParams: Bundle)

    fun selectMode(item: PlayerViewModeItem)
    fun chooseMode()

    fun updateUserGallery(oldUsers: List<Long>)
}
