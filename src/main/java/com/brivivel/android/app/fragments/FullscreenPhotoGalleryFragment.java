/*
 * Pages through a photo gallery full screen, showing each photo's description and a position
 * counter, and reports photos to analytics as seen. onCreate wraps every photo in a
 * BehaviorSubject, builds the pager adapter from them and subscribes to each page's image-load
 * state. onViewCreated listens to the base class's selected-page stream, reports the page if its
 * image has already loaded and refreshes the title and counter. hideControls and showControls
 * return animators that slide the toolbar and title out of view and back.
 */
package com.brivivel.android.app.fragments;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.callbacks.BooleanPassFilter;
import app.ui.callbacks.FullscreenPageMatcher;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.features.items.Photo;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.ui.navigation.params.FullscreenPhotoGalleryParams;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.AppStageInjectable;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FullscreenPhotoGalleryFragment
        extends BaseFullscreenPagerFragment<FullscreenPhotoGalleryParams>
        implements AppStageInjectable {

    public static final int INITIAL_PAGE_INDEX = 0;

    private List<Photo> photos;
    private FullscreenPhotoPagerAdapter adapter;
    private PhotoGalleryFeature photoGalleryFeature;

    @Inject public KeenHelper keenHelper;

    @BindView(R.id.photo_title) public TextView photoTitle;
    @BindView(R.id.toolbar_title) public TextView toolbarTitle;
    @BindView(R.id.progress_container) public View progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        photoGalleryFeature = getParams(this).getPhotoGalleryFeature();
        photos = photoGalleryFeature.getItems();

        // One subject per photo, seeded with that photo, so each page has a current value from the
        // start; list indexes line up with photos.
        List<BehaviorSubject<Photo>> sources = new ArrayList<>(photos.size());
        for (Photo photo : photos) {
            sources.add(BehaviorSubject.createDefault(photo));
        }

        adapter = new FullscreenPhotoPagerAdapter(getActivity(), sources);

        // Assumes the adapter's load-state list lines up with photos by index; the index is copied
        // into a final local for the lambda, and each subscription is handed to
        // unsubscribeOnDestroy.
        for (int i = 0; i < adapter.getImageLoadStates().size(); i++) {
            int index = i;
            unsubscribeOnDestroy(adapter.getImageLoadStates().get(i)
                .filter(BooleanPassFilter.instance)
                .filter(new FullscreenPageMatcher(this, i))
                .subscribe(aBoolean -> reportSeenPhoto(photos.get(index)))
            );
        }
    }

    /**
     * The gallery id fills both the first and fourth arguments, and the last argument is a fixed
     * source label.
     */
    private void reportSeenPhoto(Photo photo) {
        keenHelper.reportObjectDetails(photoGalleryFeature.id(), photo.type(), photo.id(),
            photoGalleryFeature.id(), "fullscreen-photo-gallery");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On each selected position, a photo whose load state is currently true is reported before
        // the title and counter are updated.
        unsubscribeOnDestroyView(mSelectedItem.subscribe(integer -> {

            if (adapter.getImageLoadStates().get(integer).getValue()) {
                reportSeenPhoto(photos.get(integer));
            }

            updateUI(integer);
        }));
    }

    /**
     * An empty or null description clears the title and hides it, and showControls checks that
     * text. The counter is one-based: position 2 of 5 photos formats page_counter with 3 and 5.
     */
    private void updateUI(int position) {
        String title = photos.get(position).description();

        if (TextUtils.isEmpty(title)) {
            photoTitle.setText("");
            photoTitle.setVisibility(View.GONE);
        } else {
            photoTitle.setText(title);
            photoTitle.setVisibility(View.VISIBLE);
        }

        String pageDescription = getString(
                R.string.page_counter,
                position + 1,
                photos.size()
        );
        toolbarTitle.setText(pageDescription);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_photo_gallery_fullscreen;
    }

    @Override
    public FullscreenPhotoPagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public Animator hideControls() {

        // Moves the toolbar up by its own height and the title down by its own height, then sets
        // both to GONE when the animation ends.
        Animator animator = AnimationUtils.together(
                AnimationUtils.translateY(toolbar, -toolbar.getHeight()),
                AnimationUtils.translateY(photoTitle, photoTitle.getHeight())
        );

        animator.addListener(new AnimationUtils.CommonAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                FullscreenPhotoGalleryFragment.this.photoTitle.setVisibility(View.GONE);
                FullscreenPhotoGalleryFragment.this.toolbar.setVisibility(View.GONE);
            }
        });

        return animator;
    }

    @Override
    public Animator showControls() {
        // Visibility comes back before the slide-in, but the title only does so when it has text,
        // so photos without a description keep it hidden.
        toolbar.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(photoTitle.getText())) {
            photoTitle.setVisibility(View.VISIBLE);
        }

        return AnimationUtils.together(
                AnimationUtils.translateY(toolbar, 0),
                AnimationUtils.translateY(photoTitle, 0)
        );
    }
}
