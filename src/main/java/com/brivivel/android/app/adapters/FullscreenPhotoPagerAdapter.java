/*
 * Pages through full-screen zoomable photos, one page per observable in the given list. Binding a
 * page subscribes to that observable, and each emitted item yields a URI that starts a progress
 * subscription and a bitmap load. The load's start, success and failure drive the holder's
 * progress, image and retry views. A BehaviorSubject per position records whether that page's
 * bitmap has loaded, and callers can observe it through getImageLoadStates.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.images.ImageLoadErrorLogger;
import app.images.ImageProgressConsumer;
import app.images.ImageProgressShowConsumer;
import app.images.ImageLoadedConsumer;
import app.images.ImageUriSupplier;
import app.images.RetryClickBinder;
import app.util.CommonHelpers;
import com.jakewharton.rxbinding4.view.ViewAttachAttachedEvent;
import com.jakewharton.rxbinding4.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.RecyclingPagerAdapter;
import com.brivivel.android.app.model.ContainsImage;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FullscreenPhotoPagerAdapter extends RecyclingPagerAdapter<FullscreenPhotoPagerAdapter.ViewHolder> {

    private Context context;
    private List<? extends Observable<? extends ContainsImage>> imageObservableList;
    private OnScaleListener onScaleListener;
    private View.OnClickListener onClickListener;
    /**
     * One subject per image position, created in the constructor from the list size and starting
     * at false; indices line up with imageObservableList.
     */
    private final List<BehaviorSubject<Boolean>> imageLoadStates;

    public FullscreenPhotoPagerAdapter(Context context,
                                       List<? extends Observable<? extends ContainsImage>> images) {
        this.context = context;
        imageObservableList = images;
        imageLoadStates = new ArrayList<>(images.size());
        for (int i = 0; i < images.size(); i ++)
            imageLoadStates.add(i, BehaviorSubject.createDefault(false));
    }

    /**
     * The progress subscription is made only for a non-null path, but loading starts either way,
     * so a null URI still goes through startLoading.
     */
    private void prepareForLoading(final ViewHolder holder, final Uri path, final int position) {
        if (path != null) {
            holder.unsubscribeOnUnbind(PicassoProvider.getProgress(path)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageProgressConsumer(holder)));
        }
        startLoading(holder, path, position);
    }

    private void startLoading(final ViewHolder holder, final Uri path, final int position) {
        // Resets the page before each attempt, including retries. Retry clicks are turned off, the
        // retry UI is hidden, the image view drops its previous image and redraws, and the load
        // state goes back to false.
        holder.retryContainer.setClickable(false);
        holder.retryHolder.setVisibility(View.GONE);
        holder.imageView.recycle();
        holder.imageView.invalidate();
        imageLoadStates.get(position).onNext(false);

        // doOnSuccess runs before the success consumer, so this position's subject turns true
        // before the holder shows the bitmap.
        Single<Bitmap> bitmapLoadSingle = RxUtils.loadImageBitmapSingle(holder.imageView.getContext(), path)
                .doOnSuccess(bitmap -> onImageLoaded(position, bitmap));

        // doOnSubscribe shows progress as the load begins. On error, RetryClickBinder receives
        // this adapter together with the holder, path and position.
        Disposable subscription = bitmapLoadSingle.doOnSubscribe(new ImageProgressShowConsumer(holder))
                .subscribe(new ImageLoadedConsumer(holder), new RetryClickBinder(this, holder, path, position));

        holder.unsubscribeOnUnbind(subscription);
    }

    /**
     * Restarts the load through startLoading alone, so a retry makes no new progress subscription.
     */
    public void retryLoading(ViewHolder holder, Uri url, int position, View v) {
        startLoading(holder, url, position);
    }

    /**
     * Runs on the bitmap load's success path and emits true to that position's subject.
     */
    public void onImageLoaded(int position, Bitmap loadedBitmap) {
        imageLoadStates.get(position).onNext(true);
        Timber.d("Image loaded for position " + position);
    }

    @Override
    public int getCount() {
        return imageObservableList.size();
    }

    public List<BehaviorSubject<Boolean>> getImageLoadStates() {
        return imageLoadStates;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnScaleListener(OnScaleListener listener) {
        onScaleListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The scale listener is hooked up only if one was set before this page is bound.
        if (onScaleListener != null) {
            holder.imageView.setOnStateChangedListener(new SubsamplingScaleImageView.DefaultOnStateChangedListener() {
                @Override
                public void onScaleChanged(float newScale, int origin) {
                    onScaleListener.onScale(holder.imageView, newScale);
                }
            });
        }
        // Each emission from the page's observable, delivered on the main thread, starts a new
        // load with the URI taken from the item. Errors go to the shared ImageLoadErrorLogger.
        Disposable subscription = imageObservableList.get(position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> prepareForLoading(
                                holder,
                                Utils.nullSafe(new ImageUriSupplier(item)),
                                position
                        ),
                        ImageLoadErrorLogger.instance
                );
        // The subscription is handed to the holder's unsubscribeOnUnbind, like the load
        // subscriptions.
        holder.unsubscribeOnUnbind(subscription);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = CommonHelpers.inflate(parent, R.layout.adapter_item_photo_fullscreen, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // Double-tap zooms toward the center, and the minimum DPI of 40 bounds how far the image
        // can be zoomed in.
        holder.imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        holder.imageView.setMinimumDpi(40/*dpi*/);
        // the click listener is only set while the view is attached
        RxView.attachEvents(v).subscribe(event -> {
            // Any event other than an attach clears the listener, so the image only handles clicks while
            // that state holds.
            if (event instanceof ViewAttachAttachedEvent) {
                // The listener field is read at each attach, so a listener set after the page was
                // created takes effect the next time the page is attached.
                v.findViewById(R.id.image_view).setOnClickListener(onClickListener);
            } else {
                v.findViewById(R.id.image_view).setOnClickListener(null);
            }
        });
        return holder;
    }

    /**
     * Receives the image view and its new scale each time the zoom scale changes.
     */
    public interface OnScaleListener {
        void onScale(SubsamplingScaleImageView imageView, float newScale);
    }

    public static class ViewHolder extends com.brivivel.android.app.fragments.RecyclingPagerAdapter.ViewHolder {

        @BindView(R.id.image_view)
        public SubsamplingScaleImageView imageView;
        @BindView(R.id.progress)
        public MaterialProgressView progressWheel;
        @BindView(R.id.retry_container)
        public View retryContainer;
        @BindView(R.id.retry_holder)
        public View retryHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields by id from the inflated page view.
            ButterKnife.bind(this, itemView);
        }
    }
}
