/*
 * Shows gallery items full screen as a horizontal RecyclerView that snaps one page at a time, with
 * close and mute buttons and an "n/total" title. The parameters come from the "content_params"
 * argument entry, which must be a FullScreenGalleryParams. onCreate uses them to build the
 * adapter, store the analytics source and set the handler flags; onViewCreated then wires the
 * views and scrolls to startIndex. On every scroll the overlay is shown, the toolbar refreshed and
 * the fully visible item reported through KeenHelper. OverlayHandler and
 * PlaybackConfigurationHandler are shared with the adapter, and their LiveData drive the toolbar,
 * touch interception and mute icon.
 */
package com.brivivel.android.app.fragments.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.media.CoverVideoViewable
import com.brivivel.android.app.model.media.MediaImageViewable
import com.brivivel.android.app.model.media.MediaVideoViewable
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.BrowserUtils
import com.brivivel.android.app.utils.binding.bindView
import javax.inject.Inject

class FullScreenGalleryFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams> {
    private val closeButton: ImageView by bindView(R.id.close_button)

    private val muteButton: ImageView by bindView(R.id.mute_button)

    private val toolbarTitle: TextView by bindView(R.id.toolbar_title)

    private val pager: RecyclerView by bindView(R.id.pager)

    /**
     * Given to the adapter in onCreate and observed in onViewCreated, so overlay visibility and
     * page-scroll permission are shared state between pages and toolbar.
     */
    private val overlayHandler = OverlayHandler()
    private val playbackConfigurationHandler = PlaybackConfigurationHandler()

    /**
     * Assigned in onCreate and kept until onDestroy, so it outlives individual views; any use
     * before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FullScreenGalleryAdapter

    /**
     * Copied from the params in onCreate and attached to every analytics report as source id and
     * type.
     */
    private lateinit var keenSourceId: String
    private lateinit var keenSourceType: String

    @Inject
    lateinit var keenHelper: KeenHelper

    /**
     * Reports the page that is fully on screen. Mid-swipe no item may be fully visible, giving
     * NO_POSITION and no report. Images are reported directly, while videos are handed to their
     * view holder. Any other item type throws, so every item must be an image or a
     * GalleryViewableVideo.
     */
    private fun handleItemSelected() {
        val layoutManager = pager.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val item = adapter.items[position]
        when(item) {
            is MediaImageViewable -> {
                keenHelper.reportObjectDetails(item.image.type, item.image.id, sourceId = keenSourceId, sourceType = keenSourceType)
            }
            is GalleryViewableVideo -> {
                // Returns null if the page is not laid out yet; the type check below then skips
                // the report.
                val holder = pager.findViewHolderForAdapterPosition(position)
                if (holder is FullScreenGalleryAdapter.GalleryVideoViewHolder) {
                    holder.onNeedSendKeenReport()
                }
            }
            else -> {
                throw UnsupportedOperationException("Unknown full visible viewable of class " + item.javaClass.name)
            }
        }
    }

    /**
     * Passed to the adapter as its video report callback; a video of neither subtype sends
     * nothing.
     */
    private fun onSendVideoKeenReport(viewableVideo: GalleryViewableVideo) {
        when (viewableVideo) {
            is MediaVideoViewable -> keenHelper.reportObjectDetails(viewableVideo.video.type, viewableVideo.video.videoId, sourceId = keenSourceId, sourceType = keenSourceType)
            is CoverVideoViewable -> keenHelper.reportObjectDetails(viewableVideo.video.type, viewableVideo.video.videoId, sourceId = keenSourceId, sourceType = keenSourceType)
        }
    }

    /**
     * Sets close, title and mute visibility for the fully visible page. With NO_POSITION it
     * returns before touching any view, so a swipe in progress keeps the previous toolbar state.
     */
    private fun updateToolbar(visible: Boolean) {
        val layoutManager = pager.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        closeButton.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        arguments?.let { bundle ->
            val contentParams = bundle.getParcelable<ContentParams>("content_params") ?: throw IllegalStateException("Parameters not found")
            val galleryParams = contentParams as FullScreenGalleryParams

            // The title is hidden for a single item unless showViewableIndexForOneItem is set.
            toolbarTitle.visibility = if (visible && (galleryParams.items.size > 1 || galleryParams.showViewableIndexForOneItem)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Position is zero-based, so with 5 items and position 2 the title reads "3/5".
            toolbarTitle.text = "${position + 1}/${galleryParams.items.size}"

            // The mute button appears only while the overlay is visible and the current item is a
            // video.
            muteButton.visibility = if (visible && galleryParams.items[position] is GalleryViewableVideo) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    /**
     * Hands this fragment to the DI component so keenHelper gets filled.
     */
    override fun injectMembers(component: AppStageComponent) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than in onViewCreated so it keeps its items across
        // view re-creation; its resources are released in onDestroy.
        adapter = FullScreenGalleryAdapter(overlayHandler, playbackConfigurationHandler, ::onSendVideoKeenReport)
        // Opens the video URL in a browser through the hosting activity; requireActivity throws if
        // the fragment is detached.
        adapter.openVideoInNativeAppCallback = { videoUrl ->
            BrowserUtils.openBrowser(requireActivity(), -1, videoUrl)
        }
        // Both a missing arguments bundle and a missing "content_params" entry fail fast with
        // IllegalStateException.
        arguments?.let { bundle ->
            val contentParams = bundle.getParcelable<ContentParams>("content_params") ?: throw IllegalStateException("Parameters not found")
            val galleryParams = contentParams as FullScreenGalleryParams
            keenSourceId = galleryParams.sourceId
            keenSourceType = galleryParams.sourceType
            adapter.swap(galleryParams.items, true)

            overlayHandler.showMediaTitle = (params as FullScreenGalleryParams).showMediaTitle

            playbackConfigurationHandler.autoplay = (params as FullScreenGalleryParams).autoplay
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    /**
     * Clears the pager's adapter because the adapter lives longer than the view. This unregisters
     * the RecyclerView from it, so the adapter does not keep the destroyed view alive.
     */
    override fun onDestroyView() {
        pager.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the adapter's creation in onCreate.
        adapter.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A horizontal, non-reversed layout; together with PagerSnapHelper, each item behaves as
        // one page.
        pager.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        pager.adapter = adapter

        PagerSnapHelper().attachToRecyclerView(pager)

        closeButton.setOnClickListener {
            closeFragment()
        }

        muteButton.setOnClickListener {
            playbackConfigurationHandler.muted = !playbackConfigurationHandler.muted
        }

        arguments?.let { bundle ->
            val contentParams = bundle.getParcelable<ContentParams>("content_params") ?: throw IllegalStateException("Parameters not found")
            val galleryParams = contentParams as FullScreenGalleryParams
            // Jumps straight to the requested page without animation; startIndex is not
            // range-checked here.
            pager.scrollToPosition(galleryParams.startIndex)
        } ?: throw IllegalStateException("Fragment arguments is empty")

        // Deferred until after layout: before the first layout no item is completely visible, so
        // calling updateToolbar now would return without setting anything.
        pager.post {
            updateToolbar(overlayHandler.overlayVisible)
        }

        // While the overlay forbids page scrolling, this asks the pager's parents to stop
        // intercepting touch events.
        overlayHandler.allowPageScrollLiveData.observe(viewLifecycleOwner) { allow ->
            pager.requestDisallowInterceptTouchEvent(!allow)
        }

        overlayHandler.overlayVisibleLiveData.observe(viewLifecycleOwner) { visible ->
            updateToolbar(visible)
        }

        // Only swaps the icon; the muted flag itself is toggled by the click listener above.
        playbackConfigurationHandler.mutedLiveData.observe(viewLifecycleOwner) { muted ->
            muteButton.setImageResource(
                if (muted) {
                    R.drawable.ic_sound_off_new
                } else {
                    R.drawable.ic_sound_on_new
                }
            )
        }

        // Any scroll forces the overlay visible, refreshes the toolbar and reports the newly
        // visible page. Because this fires many times per swipe, the report can repeat for the
        // same page.
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                overlayHandler.show()
                updateToolbar(true)
                handleItemSelected()
            }
        })
    }

    override fun getLayoutResource() = R.layout.fragment_gallery_fullscreen

    override fun hideSystemToolbar() = true
}
