/*
 * Turns a tap on a reply's avatar into a ShowAttendee action carrying the reply owner's id. The
 * action is sent through the holder's dispatchAction, so it arrives only while that holder's
 * action callback is set and still reachable.
 */
package app.guide.session.post;

import android.view.View;

import com.brivivel.android.app.adapters.guide.schedule.session.ReplyAction;
import com.brivivel.android.app.model.timeline.posts.PostReply;

public final class ReplyAttendeeClickListener implements View.OnClickListener {

    public final ReplyViewHolder holder;
    public final PostReply reply;

    public ReplyAttendeeClickListener(ReplyViewHolder holder, PostReply reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        String id = reply.getOwner().id();
        holder.dispatchAction(new ReplyAction.ShowAttendee(id));
    }
}
