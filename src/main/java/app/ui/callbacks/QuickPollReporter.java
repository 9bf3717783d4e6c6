/*
 * Reports that a quick poll was viewed by passing each emitted poll item's entry to the fragment's
 * mKeenHelper, so a repeated emission is reported again.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Consumer;

public final class QuickPollReporter implements Consumer<QuickPollTimeLineItem> {

    public final TimeLineFragment fragment;

    public QuickPollReporter(TimeLineFragment timeLineFragment) {
        this.fragment = timeLineFragment;
    }

    @Override
    public final void accept(QuickPollTimeLineItem quickPollTimeLineItem) {
        TimeLineFragment timeLineFragment = this.fragment;
        timeLineFragment.mKeenHelper.reportViewQuickPoll(quickPollTimeLineItem.entry);
    }
}
