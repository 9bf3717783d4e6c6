/*
 * Lets ViewPager pages be built and filled through view holders that are reused instead of
 * recreated. instantiateItem takes a holder from a pool or creates a new one, binds it to the
 * position, adds its view to the container and returns the holder as the page key. destroyItem
 * removes the view and returns the holder to the pool. Each page view is tagged with its holder,
 * which isViewFromObject compares by identity, and a detach listener disposes the holder's Rx
 * subscriptions when its view leaves the window.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Pager adapter with a RecyclerView-like adapter API that reuses view holders.
 */
public abstract class RecyclingPagerAdapter<VH extends RecyclingPagerAdapter.ViewHolder> extends PagerAdapter {

    /**
     * Keeps at most ten released holders; when it is full, release drops the extra holder.
     * SimplePool throws if the same holder is released while it is already pooled.
     */
    private Pools.Pool<VH> pool = new Pools.SimplePool<>(10);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        @SuppressWarnings("unchecked") final VH viewHolder = (VH) object;
        container.removeView(viewHolder.itemView);
        pool.release(viewHolder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH viewHolder = pool.acquire();
        if (viewHolder == null) {
            viewHolder = onCreateViewHolder(container);
            // The listener is added only when a holder is first created, so a reused holder never
            // gets a second listener.
            viewHolder.itemView.addOnAttachStateChangeListener(unbindingListener);
        }
        onBindViewHolder(viewHolder, position);
        container.addView(viewHolder.itemView, 0);
        // The tag links the view back to its holder. Both isViewFromObject and the detach listener
        // rely on it.
        viewHolder.itemView.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.getTag() == object;
    }

    public abstract VH onCreateViewHolder(ViewGroup container);

    public abstract void onBindViewHolder(VH holder, int position);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Collects disposables while the holder is bound. clear() disposes them but keeps the
         * container usable for the next binding, unlike dispose().
         */
        private CompositeDisposable removeOnUnbind = new CompositeDisposable();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void clearSubscriptions() {
            removeOnUnbind.clear();
        }

        public void unsubscribeOnUnbind(Disposable d) {
            removeOnUnbind.add(d);
        }
    }

    private final View.OnAttachStateChangeListener unbindingListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // assuming that view is view-holder view
            ((ViewHolder) v.getTag()).clearSubscriptions();
        }
    };

}
