package com.brivivel.android.app.adapters.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A row holder whose views are bound by ButterKnife from the subclass's fields, and which shows
 * one item of type T.
 */
public abstract class AbstractItemViewHolder<T> extends RecyclerView.ViewHolder {

    public AbstractItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBindData(T data) {
    }
}
