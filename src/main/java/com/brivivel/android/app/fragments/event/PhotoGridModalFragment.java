/*
 * Shows the items of one photo gallery feature as a four-column grid. Tapping a photo sends an
 * analytics event and switches the content to a fullscreen gallery that opens at that photo.
 * injectMembers fills keenHelper from the stage component. onCreate reads the feature from the
 * fragment's navigation params and sets the title. onViewCreated then builds the grid from that
 * feature, so it relies on onCreate having run first. photoGrid and cellMargin are filled by the
 * matching view binding class before onViewCreated uses them.
 */
package com.brivivel.android.app.fragments.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.params.FragmentArgs;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.gallery.PhotosGridAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.FullscreenPhotoGalleryParams;
import com.brivivel.android.app.ui.navigation.params.PhotoGalleryParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.decorators.BetweenGridItemsDecoration;

import javax.inject.Inject;

public class PhotoGridModalFragment extends BaseAppFragment implements ParametrizedFragment, AppStageInjectable {

    /**
     * Null until onCreate assigns it. onViewCreated and the click handler dereference it without
     * checking.
     */
    private PhotoGalleryFeature photoGalleryFeature;

    @BindView(R.id.recycler_view) public RecyclerView photoGrid;
    @BindDimen(R.dimen.photo_grid_between_cell_space) public int cellMargin;

    @Inject public KeenHelper keenHelper;

    /**
     * Falls back to the gallery string when no feature has been read yet, for example if the title
     * is asked for before onCreate.
     */
    @Override
    public String getTitle(Context context) {
        return photoGalleryFeature != null ?
                photoGalleryFeature.name()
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
        // The cast requires the fragment's params to be PhotoGalleryParams. Any other params type
        // throws ClassCastException here.
        PhotoGalleryParams params = (PhotoGalleryParams) getParams(this);
        photoGalleryFeature = params.getPhotoGalleryFeature();
        // Runs after photoGalleryFeature is assigned, so a title lookup made by setupTitle gets
        // the feature name instead of the fallback.
        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        PhotosGridAdapter adapter = new PhotosGridAdapter();
        // Adds cellMargin pixels of spacing between grid cells, using the dimension bound from
        // resources.
        photoGrid.addItemDecoration(new BetweenGridItemsDecoration(cellMargin));
        // Fixes the grid at 4 columns. Ten photos, for example, fill two full rows and leave two
        // cells on a third row.
        photoGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter passes the tapped item and its position. The position becomes the starting
        // index of the fullscreen gallery, so it must index the same list given to setData.
        adapter.setOnItemClickListener((items, item, position) -> {

            // The feature id is passed in both the first and fourth argument, with the tapped
            // item's type and id and the literal "feature" between and after them.
            keenHelper.reportObjectDetails(photoGalleryFeature.id(),
                    item.type(), item.id(), photoGalleryFeature.id(), "feature");

            contentSwitcher().switchContent(ContentTypes.FULLSCREEN_PHOTO_GALLERY,
                    FullscreenPhotoGalleryParams.create(position, photoGalleryFeature));
        });
        // The data is set before the adapter is attached, so the grid has its items when it first
        // lays out.
        adapter.setData(photoGalleryFeature.getItems());
        photoGrid.setAdapter(adapter);
    }

    /**
     * Reads the params stored in this fragment's arguments through FragmentArgs.
     */
    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

}
