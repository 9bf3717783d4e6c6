/*
 * Inflates one document row for each file item and appends it to the given container, showing a
 * type icon, the file name and a formatted size. Each addDocument call rebinds the public view
 * fields to the new row through ButterKnife, so those fields refer to the most recently added row.
 */
package com.brivivel.android.app.utils;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.details.DetailsItemKt;
import com.brivivel.android.app.model.features.items.FileItem;

/**
 * Adds file items to a layout in guide details.
 */
public class DocumentHelper {

    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.name_text_view)
    public TextView nameTextView;

    @BindView(R.id.size_text_view)
    public TextView sizeTextView;

    @BindView(R.id.root_container)
    public View rootView;

    private final LayoutInflater layoutInflater;
    private final ViewGroup rootLayout;

    public DocumentHelper(ViewGroup rootLayout) {
        this.rootLayout = rootLayout;
        layoutInflater = LayoutInflater.from(rootLayout.getContext());
    }

    public void addDocument(FileItem item, View.OnClickListener onClickListener) {
        // Inflated without attaching, so the layout params come from rootLayout; the row is then
        // added explicitly at the end.
        View view = layoutInflater.inflate(R.layout.adapter_item_document, rootLayout, false);
        ButterKnife.bind(this, view);

        int iconId = DetailsItemKt.getType(item).getIconId();

        icon.setImageResource(iconId);

        nameTextView.setText(item.getName());

        // A size of zero or below hides the size line. A positive size is shown in a readable unit
        // chosen by Formatter.formatFileSize.
        if (item.getSize() > 0) {
            sizeTextView.setVisibility(View.VISIBLE);

            String size = Formatter.formatFileSize(sizeTextView.getContext(), item.getSize());
            sizeTextView.setText(size);
        } else {
            sizeTextView.setVisibility(View.GONE);
        }

        rootView.setOnClickListener(onClickListener);

        rootLayout.addView(view);
    }
}
