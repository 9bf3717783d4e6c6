/*
 * RxJava action that, each time it runs, switches the timeline's hosting activity to a new
 * SendMessageFragment created with a null argument.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;

import io.reactivex.rxjava3.functions.Action;

public final class SendMessageAction implements Action {
    public final TimeLineFragment fragment;

    public SendMessageAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TimeLineFragment fragment = this.fragment;
        fragment.getBaseActivity().switchContent(SendMessageFragment.newInstance(null));
    }
}
