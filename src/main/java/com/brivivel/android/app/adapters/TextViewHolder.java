/*
 * Holder for one text row, whose TextView field is annotated for ButterKnife binding to the view
 * with id text.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;

public class TextViewHolder extends AbstractItemViewHolder<String> {
    @BindView(R.id.text)
    public TextView vText;
    public TextViewHolder(View v) { super(v); }
}
