/*
 * Shows the media of one feature and organization as a three-column grid and opens a fullscreen
 * gallery activity when an item is tapped. The presenter is registered in onStart and released in
 * onStop, and delivers grid contents through onMediaUpdated; reload state is ignored. On a tap the
 * presenter's whole media list is converted to gallery viewables and the gallery starts at the
 * tapped item. The feature ids come from AllMediaParams under "content_params", read again on
 * every tap; missing arguments or params throw.
 */
package com.brivivel.android.app.fragments.guide

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.media.MediaAdapter
import com.brivivel.android.app.adapters.media.MediaAdapterListItem
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.fragments.gallery.FullScreenGalleryFragment
import com.brivivel.android.app.fragments.gallery.FullScreenGalleryParams
import com.brivivel.android.app.model.media.MediaImage
import com.brivivel.android.app.model.media.MediaImageViewable
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.model.media.MediaVideo
import com.brivivel.android.app.model.media.MediaVideoViewable
import com.brivivel.android.app.mvp.sponsors.AllMediaPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.AllMediaParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.decorators.BetweenGridItemsDecoration
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import timber.log.Timber

class AllMediaFragment
    : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>, AllMediaPresenter.View {
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    // The adapter's click listener is set in setupRecyclerView, so taps only reach onMediaClick
    // after the view is created.
    private val mediaAdapter = MediaAdapter(true)

    @Inject
    lateinit var presenter: AllMediaPresenter

    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    // The grid is replaced with the full list the presenter sends.
    override fun onMediaUpdated(media: List<MediaAdapterListItem>) {
        mediaAdapter.swap(media)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_all_media

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()

        arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as AllMediaParams
            // Without arguments or matching params the fragment fails here instead of showing an
            // empty grid.
            presenter.setFeatureInfo(params.featureId, params.organizationId)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun hideSystemToolbar(): Boolean = true

    private fun onMediaClick(media: MediaItem) {
        Timber.d("Media Item ${media.id} was clicked")

        // indexOf compares by equals against presenter.media; an item not found there gives -1,
        // and that value becomes startIndex.
        val index = presenter.media.indexOf(media)
        // The when has no else branch, so each media type needs its own viewable; for [image,
        // video, image] with the video tapped, index is 1 and the gallery gets [image, video,
        // image] viewables starting at the video.
        val viewables = presenter.media.map {
            when (it) {
                is MediaImage -> MediaImageViewable(it)
                is MediaVideo -> MediaVideoViewable(it)
            }
        }

        // The gallery is told its source is the organization id with source type "object".
        val galleryParams = arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as AllMediaParams
            FullScreenGalleryParams(
                    items = viewables,
                    startIndex = index,
                    sourceId = params.organizationId,
                    sourceType = "object"
            )
        } ?: throw IllegalStateException("Fragment arguments is empty")

        // The gallery fragment is wrapped as the content of a separate fullscreen activity, so it
        // is started with an intent rather than switched in place.
        startActivity(baseActivity.let {
            FullscreenOrientationControlActivity.intent(
                    it, ContentSwitcherCompat.asFragment(galleryParams, FullScreenGalleryFragment::class.java)
            )
        })
    }

    // This screen has no refresh indicator, so reload state needs no handling.
    override fun onReloading(reloading: Boolean) {}

    private fun setupRecyclerView() {
        mediaAdapter.mediaListener = ::onMediaClick
        recyclerView.adapter = mediaAdapter
        // Three columns per row, with margin_extra_tiny pixels of spacing added between items by
        // the decoration.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.addItemDecoration(BetweenGridItemsDecoration(
                recyclerView.resources.getDimensionPixelSize(R.dimen.margin_extra_tiny)
        ))
    }

    private fun setupToolbar() {
        // Colors are taken once from the cursor's current state, so the toolbar keeps them until
        // the view is rebuilt.
        val colors = colorsCursor.state

        toolbar.setTitle(R.string.media)
        toolbar.apply {
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())
            navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colors.foreground())
            // The back arrow closes this fragment; the system toolbar is hidden by
            // hideSystemToolbar.
            setNavigationOnClickListener { closeFragment() }
        }
    }
}
