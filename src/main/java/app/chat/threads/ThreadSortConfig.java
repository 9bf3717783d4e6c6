package app.chat.threads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The threads list's rows: blank and placeholder rows are view holders of this list. */
public class ThreadSortConfig {
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public RowViewHolder(View view) {
            super(view);
        }
    }
}
