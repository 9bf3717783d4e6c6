/*
 * Supplies the pages of a ViewPager from a list of images, one RelativeLayout per page inflated
 * from the timeline photo layout and reused through a pool of released layouts. instantiateItem
 * hides the page's footer and text, subscribes the progress wheel to the image's load progress,
 * and starts the load through a LoadAction that is handed to the success and error consumers. Each
 * page stores its CompositeDisposable as its view tag, and destroyItem disposes it before removing
 * the view and returning it to the pool. setImages swaps the list and notifies the pager so it
 * rebuilds.
 */
package com.brivivel.android.app.adapters.timeline.ads;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;

import app.timeline.ads.AdLoadConsumer;
import app.timeline.ads.AdLoadErrorConsumer;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Action0;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AdsGalleryPagerAdapter extends PagerAdapter {

    /**
     * Holds detached page layouts for reuse; SimplePool keeps at most ten, and a release beyond
     * that is refused, so that layout is simply dropped.
     */
    private Pools.Pool<RelativeLayout> pool = new Pools.SimplePool<>(10);

    /**
     * Null until setImages is called, in which case getCount reports zero pages.
     */
    private List<Image> images;

    public interface AdsClickListener {
        void onAdClicked(int position);
    }

    private AdsClickListener adsClickListener = null;

    /**
     * Static accessor for the listener stored by setAdsClickListener; returns null until one is
     * set.
     */
    public static AdsClickListener getAdsClickListener(AdsGalleryPagerAdapter adapter) {
        return adapter.adsClickListener;
    }

    /**
     * Loads the image of one page; kept so a failed load can be retried from the page.
     */
    public abstract static class LoadAction implements Action0 {
        public final AdsGalleryPagerAdapter adapter;

        public LoadAction(AdsGalleryPagerAdapter adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, whose tag is that page's
        // CompositeDisposable; disposing it stops the progress subscription and every load started
        // for the page before the view goes back to the pool.
        RelativeLayout layout = (RelativeLayout) object;
        ((Disposable) layout.getTag()).dispose();
        container.removeView(layout);

        pool.release(layout);
    }

    @Override
    public int getCount() {
        return (images == null ? 0 : images.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, because instantiateItem returns the view itself.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Yields the object's index in images, or POSITION_NONE when images is null or does not
        // contain it, which makes the pager destroy and recreate that page.
        int idx = (images != null ? images.indexOf(object) : PagerAdapter.POSITION_NONE);
        return idx != -1 ? idx : PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses a layout released by destroyItem when one is available and inflates a new one
        // otherwise; inflating with a null parent leaves it unattached so addView below can attach
        // it.
        RelativeLayout view = pool.acquire();
        if (null == view) {
            view = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.timeline_photo_item, null);
        }
        final MaterialProgressView progressWheel = (MaterialProgressView) view.findViewById(R.id.progress_wheel);
        final View retryHolder = view.findViewById(R.id.retry_holder);
        final RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.image_view);
        final View clickableView = view;
        // Footer and text are hidden on every call, so fresh and pooled layouts look the same.
        view.findViewById(R.id.timeline_photo_footer).setVisibility(View.GONE);
        view.findViewById(R.id.text).setVisibility(View.GONE);


        Uri uri = Uri.parse(images.get(position).getURL());
        // One container per page collects the progress subscription and each load started by
        // loadImage, so the single dispose in destroyItem cancels them together.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(PicassoProvider.getProgress(uri)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progressWheel::setProgressValue)
        );

        // Each call resets the page to its loading state (not clickable, retry hidden, progress at
        // zero and shown) and then subscribes a new load whose consumers receive this action, the
        // progress wheel, the page views and the position.
        final LoadAction loadImage = new LoadAction(this) {
            @Override
            public void call() {
                clickableView.setClickable(false);
                retryHolder.setVisibility(View.GONE);
                progressWheel.setProgressValue(0);
                progressWheel.show();

                compositeDisposable.add(Utils.loadTimelineImageObservable(container.getContext(), uri, imageView)
                        .subscribe(new AdLoadConsumer(this, progressWheel, clickableView, position),
                                new AdLoadErrorConsumer(this, progressWheel, retryHolder, clickableView)));
            }
        };

        loadImage.call();

        // Must be set before the page is returned, since destroyItem casts the tag to Disposable.
        view.setTag(compositeDisposable);
        // Index 0 places the page first in the container's child order.
        container.addView(view, 0);
        return view;
    }

    public void setAdsClickListener(AdsClickListener listener) {
        this.adsClickListener = listener;
    }

    public void setImages(List<Image> images) {
        this.images = images;
        // Makes the pager recount pages and query getItemPosition for the pages it already holds.
        notifyDataSetChanged();
    }
}
