/*
 * Forwards a click on a reply's icon to the adapter's listener, with the position and reply
 * captured at construction. The listener field is read on every click, so a listener set after
 * binding is still used. When the field is null, the click does nothing.
 */
package app.timeline;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.RepliesAdapter;
import com.brivivel.android.app.model.timeline.TimelineDetails;

public final class ReplyIconClickListener implements View.OnClickListener {

    public final RepliesAdapter adapter;
    public final int position;
    public final TimelineDetails.Reply reply;

    public ReplyIconClickListener(RepliesAdapter adapter, int position, TimelineDetails.Reply reply) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        RepliesAdapter.ReplyActionListener listener = this.adapter.mListener;
        if (listener != null) {
            listener.onIconClicked(this.position, this.reply);
        }
    }
}
