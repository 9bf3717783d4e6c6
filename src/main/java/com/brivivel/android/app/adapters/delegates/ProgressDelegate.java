/*
 * Shows a square progress spinner row for each ProgressItem in the adapter list, sized from the
 * item. The spinner starts when the row attaches to the window and stops when it detaches, so it
 * animates only while on screen. The holder resizes the wheel on every bind.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import app.util.CommonHelpers;

import java.util.List;

public class ProgressDelegate extends AdapterDelegate<List<?>> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ProgressViewHolder(CommonHelpers.inflateLayout(parent, R.layout.adapter_item_progress, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The base hook runs before show, so the view is fully attached before the spinner starts.
        super.onViewAttachedToWindow(holder);
        ((ProgressViewHolder) holder).progressView.show();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((ProgressViewHolder) holder).progressView.hide();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public boolean isForViewType(List<?> items, int position) {
        // Position is matched by element type alone; any ProgressItem element uses this delegate.
        return items.get(position) instanceof ProgressItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ProgressItem item = (ProgressItem) items.get(position);
        ((ProgressViewHolder) holder).onBindData(item);
    }

    public static class ProgressViewHolder extends AbstractItemViewHolder<ProgressItem> {
        @BindView(R.id.progress_wheel)
        public MaterialProgressView progressView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(ProgressItem data) {
            // The cast requires the wheel's parent to give it MarginLayoutParams, or it throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams lParams = (ViewGroup.MarginLayoutParams) progressView.getLayoutParams();
            // The size goes straight into layout params, which are measured in pixels. For
            // example, size 48 gives a 48 by 48 pixel wheel.
            lParams.height = ProgressItem.getSize(data);
            lParams.width = ProgressItem.getSize(data);
            progressView.setLayoutParams(lParams);
        }
    }

    /**
     * Immutable holder for the spinner's edge length, read only through the static getSize.
     */
    public static class ProgressItem {
        private final int size;

        public ProgressItem(int size) {
            this.size = size;
        }

        public static int getSize(ProgressItem item) {
            return item.size;
        }
    }
}
