package app.timeline.rx;

import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function5;

import java.util.List;

/**
 * Combines the latest local timeline, recent attendees, custom items, ads and polls into one
 * sorted timeline list.
 */
public final class IdleTimelineAction implements Function5<List, Optional, List, List, List, Observable> {

    public static final IdleTimelineAction INSTANCE = new IdleTimelineAction();

    @Override
    public Observable apply(List localTimeline, Optional recent, List customItems, List ads, List polls) {
        return TimeLineAgregator.buildAgregatedList(ads, recent, customItems, polls, localTimeline);
    }
}
