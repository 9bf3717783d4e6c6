/*
 * Lists the videos of one video gallery feature. Tapping a video sends an analytics event and
 * opens the video's URL through IntentUtils. The fragment is its own item click listener.
 * injectMembers fills keenHelper, and onCreate reads the feature from the navigation params and
 * sets the title. onViewCreated fills the list from that feature, so onCreate must run before it.
 * videoList is filled by the matching view binding class.
 */
package com.brivivel.android.app.fragments.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.params.FragmentArgs;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.OnItemClickListener;
import com.brivivel.android.app.adapters.gallery.VideoListAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.model.media.Video;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.VideoGalleryParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;

import javax.inject.Inject;

public class VideoListModalFragment extends BaseAppFragment
        implements OnItemClickListener<Video>, ParametrizedFragment, AppStageInjectable {

    /**
     * Null until onCreate sets it. onViewCreated and onItemClick use it without a null check.
     */
    private VideoGalleryFeature videoGalleryFeature;

    @BindView(R.id.recycler_view) public RecyclerView videoList;

    @Inject public KeenHelper keenHelper;

    /**
     * Returns the gallery string when the feature has not been read yet, such as before onCreate.
     */
    @Override
    public String getTitle(Context context) {
        return videoGalleryFeature != null ?
                videoGalleryFeature.name()
                : context.getString(R.string.gallery);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_gallery;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Throws ClassCastException unless the fragment's params are VideoGalleryParams.
        VideoGalleryParams params = (VideoGalleryParams) getParams(this);
        videoGalleryFeature = params.getVideoGalleryFeature();
        // Called after the feature is stored, so a title lookup made here gets the feature name
        // rather than the fallback.
        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        VideoListAdapter adapter = new VideoListAdapter();
        // This fragment implements OnItemClickListener, so every tap on a row arrives at
        // onItemClick below.
        adapter.setOnItemClickListener(this);
        adapter.setData(videoGalleryFeature.getItems());
        videoList.setAdapter(adapter);
    }

    /**
     * Records the analytics event first and then opens the video. The feature id is sent in both
     * the first and fourth argument.
     */
    @Override
    public void onItemClick(Video item) {

        keenHelper.reportObjectDetails(videoGalleryFeature.id(),
                item.getType(), item.getId(), videoGalleryFeature.id(), "feature");

        // Opens the tapped video's URL through IntentUtils, using the fragment's current Context.
        IntentUtils.openVideo(getContext(), item.getUrl());
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

}
