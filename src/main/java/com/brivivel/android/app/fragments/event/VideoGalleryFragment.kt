/*
 * Lists a video gallery feature's items and opens a tapped video outside the list. The fragment
 * registers itself as the adapter's click listener in onCreate, and updateView pushes the
 * feature's items into the adapter. onItemClick reports the tap through keenHelper before handing
 * the video's viewable URL to IntentUtils.openVideo.
 */
package com.brivivel.android.app.fragments.event

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.OnItemClickListener
import com.brivivel.android.app.adapters.gallery.VideoListAdapter
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment
import com.brivivel.android.app.model.config.AppStageConfig
import com.brivivel.android.app.model.features.items.VideoGalleryFeature
import com.brivivel.android.app.model.media.Video
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.binding.bindView
import javax.inject.Inject

class VideoGalleryFragment : AbstractFeatureFragment<VideoGalleryFeature>(), OnItemClickListener<Video> {

    @Inject
    lateinit var keenHelper: KeenHelper

    private val videoList: RecyclerView by bindView(R.id.recycler_view)

    private val adapter by lazy { VideoListAdapter() }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSearchType(AbstractSearchableFragment.SearchType.NONE)
        // Set once in onCreate rather than per view, because the lazy adapter lives as long as the
        // fragment instance and outlasts any one view.
        adapter.setOnItemClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerEmptyViewObserver(adapter)

        videoList.adapter = adapter
    }

    override fun onItemClick(video: Video) {
        // featureId comes from the base class here and is passed as both the first and fourth
        // argument, with the literal "feature" last.
        keenHelper.reportObjectDetails(featureId, video.type, video.id, featureId, "feature")

        IntentUtils.openVideo(context, video.viewableUrl())
    }

    override fun updateView(feature: VideoGalleryFeature, config: AppStageConfig) {
        adapter.setData(feature.items)
    }

    override fun getLayoutResource() = R.layout.fragment_gallery

    override fun needSearch() = false
}
