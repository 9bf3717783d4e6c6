/*
 * A no-argument Kotlin function that, when invoked, sends a ShowAttendee post action to the post
 * holder's notifyAction and returns Unit. The action carries the attendee id captured at
 * construction.
 */
package app.guide.session.post;

import com.brivivel.android.app.adapters.guide.schedule.session.PostAction;
import com.brivivel.android.app.adapters.guide.schedule.session.PostViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAttendeeAction extends Lambda<Unit> implements Function0<Unit> {

    public final PostViewHolder holder;
    public final String attendeeId;

    public ShowAttendeeAction(PostViewHolder holder, String attendeeId) {
        // The 0 given to Lambda is the function's arity, which matches Function0.
        super(0);
        this.holder = holder;
        this.attendeeId = attendeeId;
    }

    @Override
    public Unit invoke() {
        holder.notifyAction(new PostAction.ShowAttendee(attendeeId));
        return Unit.INSTANCE;
    }
}
