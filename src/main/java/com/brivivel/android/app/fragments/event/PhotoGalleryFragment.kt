/*
 * Shows a photo gallery feature as a four-column grid and opens the fullscreen gallery on a tap.
 * The lazily created adapter is attached to the grid in onViewCreated and filled with the
 * feature's items in updateView. Its click handler reports the tap through keenHelper, then
 * switches content to FULLSCREEN_PHOTO_GALLERY at the tapped index.
 */
package com.brivivel.android.app.fragments.event

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.gallery.PhotosGridAdapter
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment
import com.brivivel.android.app.model.config.AppStageConfig
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.params.FullscreenPhotoGalleryParams
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.decorators.BetweenGridItemsDecoration
import javax.inject.Inject

class PhotoGalleryFragment : AbstractFeatureFragment<PhotoGalleryFeature>() {

    @Inject
    lateinit var keenHelper: KeenHelper

    private val photoGrid: RecyclerView by bindView(R.id.recycler_view)

    /**
     * Lazy because resources are only reachable once the fragment is attached. The value is read
     * once and reused for the grid decoration.
     */
    private val cellMargin by lazy {
        resources.getDimensionPixelSize(R.dimen.photo_grid_between_cell_space)
    }

    /**
     * Lazy and held by the fragment, so the same adapter and its data are reattached when the view
     * is rebuilt.
     */
    private val adapter by lazy { PhotosGridAdapter() }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSearchType(AbstractSearchableFragment.SearchType.NONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerEmptyViewObserver(adapter)

        photoGrid.addItemDecoration(BetweenGridItemsDecoration(cellMargin))
        photoGrid.layoutManager = GridLayoutManager(context, 4)
        photoGrid.adapter = adapter
    }

    override fun updateView(feature: PhotoGalleryFeature, config: AppStageConfig) {
        adapter.setData(feature.items)

        val featureId = feature.id()

        // Reassigned on every updateView so the handler captures the latest feature. The
        // fullscreen params get the tapped index together with that whole feature, not the single
        // photo.
        adapter.setOnItemClickListener { items, photo, index ->
            keenHelper.reportObjectDetails(featureId, photo.type(), photo.id(),
                    featureId, "feature")

            contentSwitcher().switchContent(ContentTypes.FULLSCREEN_PHOTO_GALLERY,
                    FullscreenPhotoGalleryParams.create(index, feature))
        }
    }

    override fun getLayoutResource() = R.layout.fragment_gallery

    override fun needSearch() = false
}
