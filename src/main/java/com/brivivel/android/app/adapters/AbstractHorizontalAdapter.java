/*
 * Declares a RecyclerView adapter base whose subclasses must let callers switch a show-all entry
 * on or off and attach the action it runs.
 */
package com.brivivel.android.app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.actions.Action0;

public abstract class AbstractHorizontalAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public abstract void showAll(boolean show);
    public abstract void setShowAllAction(Action0 action);

}
