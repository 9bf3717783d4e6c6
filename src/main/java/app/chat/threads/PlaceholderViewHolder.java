/*
 * RowViewHolder subclass whose only work is passing its view to the superclass.
 */
package app.chat.threads;

import android.view.View;

public class PlaceholderViewHolder extends ThreadSortConfig.RowViewHolder {
    public PlaceholderViewHolder(ThreadSortConfig config, View view)
    {
        super(view);
    }
}
