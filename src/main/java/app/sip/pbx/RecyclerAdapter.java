package app.sip.pbx;

import android.view.View;

/** A phone list's adapter that reports a click on a row with its position. */
public class RecyclerAdapter {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener listener;
}
