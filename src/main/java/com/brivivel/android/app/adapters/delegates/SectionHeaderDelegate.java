/*
 * Shows plain String items as section headers in a delegate-based list. The base receives
 * String.class, each holder wraps a view inflated from the caller's layout, and binding copies the
 * string into that view. The layout given to the constructor must have a TextView as its root,
 * because the holder casts itemView directly.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SectionHeaderDelegate extends BaseGuideDelegate<String, SectionHeaderDelegate.SectionHeaderViewHolder> {

    private final Context context;
    private final int layoutRes;

    public SectionHeaderDelegate(Context context,
                                 int layoutRes) {
        super(String.class);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    private void bindSectionHeaderViewHolder(SectionHeaderViewHolder holder, String sectionTitle) {
        holder.textView.setText(sectionTitle);
    }

    public static SectionHeaderDelegate create(Context context, int layoutRes) {
        return new SectionHeaderDelegate(context, layoutRes);
    }

    public SectionHeaderViewHolder createSectionHeaderViewHolder(ViewGroup parent) {
        // Inflated against parent for layout params but not attached, since RecyclerView attaches
        // the returned holder's view.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new SectionHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createSectionHeaderViewHolder(parent);
    }

    @Override
    public void bindItem(SectionHeaderViewHolder holder, String item) {
        bindSectionHeaderViewHolder(holder, item);
    }

    public static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            // Throws ClassCastException when the holder is created if the root view of layoutRes
            // is not a TextView.
            this.textView = (TextView) itemView;
        }
    }

}
