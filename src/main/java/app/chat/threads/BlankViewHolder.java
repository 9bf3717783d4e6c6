/*
 * RowViewHolder subclass that adds nothing beyond passing its view to the superclass.
 */
package app.chat.threads;

import android.view.View;

public class BlankViewHolder extends ThreadSortConfig.RowViewHolder {
    public BlankViewHolder(ThreadSortConfig config, View view)
    {
        super(view);
    }
}
