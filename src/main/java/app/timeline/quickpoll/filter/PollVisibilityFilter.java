/*
 * Shared function that decides whether a quick poll timeline item should be shown. It returns a
 * Boolean computed from the poll entry's hidden flag, state, status and vote count.
 */
package app.timeline.quickpoll.filter;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.timeline.quickpoll.PollDataUtils;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.utils.actions.Function;

public final class PollVisibilityFilter implements Function {
    public static final PollVisibilityFilter instance = new PollVisibilityFilter();

    @Override
    public final Object apply(Object obj) {
        QuickPollTimeLineItem quickPollTimeLineItem = (QuickPollTimeLineItem) obj;
        final Function<QuickPollTimeLineItem, Boolean> function = PollDataUtils.nonHidden;
        QuickPollEntry quickPollEntry = quickPollTimeLineItem.entry;
        Hidden hidden = quickPollEntry.hidden;
        // True only if the entry is not flagged hidden, its state is not HIDDEN, its status is not
        // "draft", and it is not a closed poll with zero votes. A closed poll with 3 votes stays
        // visible, but with 0 votes it is dropped.
        return Boolean.valueOf(!(hidden != null && hidden.status()) && quickPollEntry.getState() != QuickPollEntry.State.HIDDEN && !"draft".equals(quickPollEntry.status) && (!"closed".equals(quickPollEntry.status) || quickPollEntry.votes != 0));
    }
}
