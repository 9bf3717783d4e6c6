package app.ads.order;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;

import io.reactivex.rxjava3.functions.Function;

public final class YourEventsFunction implements Function<FlavorAppState, Object> {
    public static final YourEventsFunction INSTANCE = new YourEventsFunction();
    @Override
    public final Object apply(FlavorAppState state) {
        // Extracts the events of the state's yourEvents section.
        return state.yourEvents().events().asList();
    }
}
