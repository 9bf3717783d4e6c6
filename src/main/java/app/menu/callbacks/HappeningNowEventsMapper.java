package app.menu.callbacks;

import app.util.CommonHelpers;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Maps an event list to the happening-now subset, using a shared stateless filter.
 */
public final class HappeningNowEventsMapper implements Function {

    public static final HappeningNowEventsMapper instance = new HappeningNowEventsMapper();

    @Override
    public Object apply(Object list) {
        // Keeps only the checked-in, accessible events that are happening now
        return CommonHelpers.createFlowableFromList((List) list, "source is null", (List) list)
                .w(HappeningNowFilter.instance)
                .e0()
                .s();
    }
}
