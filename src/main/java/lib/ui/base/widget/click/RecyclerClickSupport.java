package lib.ui.base.widget.click;

import android.view.View;

/**
 * Click handling for the rows of a RecyclerView.
 */
public class RecyclerClickSupport {
    /** Hears a tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
