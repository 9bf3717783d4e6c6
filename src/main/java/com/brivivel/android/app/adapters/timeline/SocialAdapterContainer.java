/*
 * Lets timeline adapters and their holders reach the screen hosting them. It supplies the
 * activity, an observable poll by id, poll update notices and the swipe-to-refresh switch.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.core.Observable;

public interface SocialAdapterContainer {
    BaseAppActivity getBaseActivity();
    Observable<QuickPollTimeLineItem> updatePoll(String pollId);
    void notifyPollUpdated(PollItemViewHolder pollItemViewHolder, QuickPollTimeLineItem item);
    void disableSwipeToRefresh(boolean disable);
}
