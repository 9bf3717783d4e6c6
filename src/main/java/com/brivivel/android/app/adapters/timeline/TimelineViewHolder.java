/*
 * Base of every timeline row holder. The constructor binds the annotated view fields of the
 * concrete class, keeps the adapter for reaching injected helpers and the host container, and
 * opens a set of subscriptions. unbindView, which TimeLineAdapter calls when a row is recycled,
 * disposes those subscriptions and then runs the onViewUnbind hook.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {

    public final BaseSocialContentAdapter mBaseSocialContentAdapter;

    private final CompositeDisposable removeOnUnbind;

    public TimelineViewHolder(BaseSocialContentAdapter baseSocialContentAdapter, View itemView) {
        super(itemView);
        this.mBaseSocialContentAdapter = baseSocialContentAdapter;
        ButterKnife.bind(this, itemView);

        removeOnUnbind = new CompositeDisposable();
    }

    /**
     * Inflates the shared timeline frame with root's layout params but does not attach it;
     * attaching is left to the caller.
     */
    public static ViewGroup decorate(ViewGroup root) {
        return (ViewGroup) LayoutInflater.from(root.getContext()).inflate(R.layout.timeline_item_layout, root, false);
    }

    public BaseSocialContentAdapter getBaseSocialContentAdapter() {
        return mBaseSocialContentAdapter;
    }

    public SocialAdapterContainer getSocialAdapterContainer() {
        return mBaseSocialContentAdapter.getSocialAdapterContainer();
    }

    public void bindView(TimeLineItem timeLineItem, Context context) {

    }

    public void onViewUnbind() {
        // No op
    }

    public final void unbindView() {
        // clear disposes every added subscription but keeps the set usable for the next bind,
        // unlike dispose.
        removeOnUnbind.clear();
        onViewUnbind();
    }

    public void unsubscribeOnUnbind(Disposable subscription) {
        removeOnUnbind.add(subscription);
    }
}
