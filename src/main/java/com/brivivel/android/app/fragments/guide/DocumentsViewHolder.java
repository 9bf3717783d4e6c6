/*
 * Fills the documents section of a guide item's view. bind clears the bound layout, then either
 * hides it when the item has no files, or adds a section header followed by one entry per file;
 * tapping an entry hands that file to the caller's consumer. The layout field must be bound before
 * bind is called.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.utils.DocumentHelper;

import java.util.List;

public class DocumentsViewHolder {
    @BindView(R.id.documents_layout) public LinearLayout mDocumentsLayout;

    public final Context context;

    public DocumentsViewHolder(Context context) {
        this.context = context;
    }

    public void bind(GuideItem guideItem, final Consumer<FileItem> documentConsumer) {
        final List<FileItem> files = guideItem.getFiles();

        // Clearing first lets bind run again on the same holder without stacking duplicate headers
        // and entries.
        mDocumentsLayout.removeAllViews();

        if (files == null || files.isEmpty()) {
            mDocumentsLayout.setVisibility(View.GONE);
        } else {
            mDocumentsLayout.setVisibility(View.VISIBLE);
            final TextView documentsTitle = BaseDetailsFragment.createSectionHeaderView(
                    context.getString(R.string.documents),
                    mDocumentsLayout);

            mDocumentsLayout.addView(documentsTitle);

            for (FileItem item : files) {
                DocumentHelper documentHelper = new DocumentHelper(mDocumentsLayout);
                // The lambda captures this iteration's item, so each entry passes its own file to
                // the consumer.
                documentHelper.addDocument(item, v -> documentConsumer.accept(item));
            }
        }
    }

}
