/*
 * Row holder for one filter: binds the filter_name CheckedTextView and forwards text, checked
 * state and toggling to it.
 */
package com.brivivel.android.app.adapters.base;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.filter_name) public CheckedTextView filterName;

    public FilterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Binding must come first, since filterName is null until ButterKnife sets it.
        filterName.setCheckMarkDrawable(R.drawable.ic_checkbox_selector);
    }

    public void setText(String text) {
        filterName.setText(text);
    }

    public void setChecked(boolean checked) {
        filterName.setChecked(checked);
    }

    public void toggle() {
        filterName.toggle();
    }
}
