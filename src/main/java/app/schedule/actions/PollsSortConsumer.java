/*
 * Shared consumer that sorts a list of quick poll items in place by timestamp, largest first. It
 * is used through doOnNext, so the list it receives is the one passed downstream.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.List;

public final class PollsSortConsumer implements Consumer {
    public static final PollsSortConsumer INSTANCE = new PollsSortConsumer();

    @Override
    public final void accept(Object o) {
        List<QuickPollTimeLineItem> list = (List<QuickPollTimeLineItem>) o;

        int defaultIndexConst = SessionPollsFragment.DEFAULT_INDEX;
        // Newest polls first
        Collections.sort(list, Collections.reverseOrder(Utils.compareBy(QuickPollTimeLineItem::getTimeStamp)));
    }
}
