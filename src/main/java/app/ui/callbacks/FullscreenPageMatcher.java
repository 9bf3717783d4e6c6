/*
 * Filters a boolean stream down to the moments when the gallery's pager shows the page this
 * matcher was built for.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.BaseFullscreenPagerFragment;
import com.brivivel.android.app.fragments.FullscreenPhotoGalleryFragment;

import io.reactivex.rxjava3.functions.Predicate;

public final class FullscreenPageMatcher implements Predicate<Boolean> {

    public final FullscreenPhotoGalleryFragment fragment;
    public final int position;

    public FullscreenPageMatcher(FullscreenPhotoGalleryFragment fullscreenPhotoGalleryFragment, int position) {
        this.fragment = fullscreenPhotoGalleryFragment;
        this.position = position;
    }

    @Override
    public final boolean test(Boolean bool) {
        BaseFullscreenPagerFragment fragment = this.fragment;
        // The incoming value is ignored; for example, with position 2 the test passes only while
        // the pager's current item is 2.
        return fragment.mViewPager.getCurrentItem() == this.position;
    }
}
