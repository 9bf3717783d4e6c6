/*
 * Adapter delegate for AboutSection items: it inflates adapter_item_about rows and puts the
 * section's title into their single text view. The base class is given AboutSection.class, and
 * bindItem receives the typed item. The view holder's onBindData does the same title binding for
 * callers that pass a raw Object.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.AboutSection;

public class AboutSectionDelegate extends BaseGuideDelegate<AboutSection, AboutSectionDelegate.AboutSectionViewHolder>  {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context context;

    public AboutSectionDelegate(Context context) {
        super(AboutSection.class);
        this.context = context;
    }

    public static AboutSectionDelegate create(Context context) {
        return new AboutSectionDelegate(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater
                .from(context)
                .inflate(R.layout.adapter_item_about, parent, false);
        return new AboutSectionViewHolder(v);
    }

    @Override
    public void bindItem(AboutSectionViewHolder holder, AboutSection item) {
        holder.sectionTitle.setText(item.title());
    }

    public static class AboutSectionViewHolder extends AbstractItemViewHolder {

        @BindView(R.id.text) public TextView sectionTitle;

        public AboutSectionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Object dataItem) {
            // Unchecked cast: a dataItem that is not an AboutSection throws ClassCastException.
            AboutSection item = (AboutSection)dataItem;
            sectionTitle.setText(item.title());
        }
    }
}
