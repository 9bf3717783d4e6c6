/** Stand-in for the Zoom SDK class com.zipow.videobox.view.mm.MMThreadsAdapter (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.mm;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The rows of a thread list (one per thread id), with a loading row while more are fetched. */
public class MMThreadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The thread ids shown. */
    public java.util.List<String> a_4 = new java.util.ArrayList<>();
    public boolean loading;

    @Override
    public int getItemCount() { return a_4.size(); }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new android.widget.TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((android.widget.TextView) holder.itemView).setText(a_4.get(position));
    }

    /** Empties the list. */
    public void f() {
        a_4.clear();
        notifyDataSetChanged();
    }
}
