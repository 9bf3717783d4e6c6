/*
 * Loads the saved custom timeline items for an app id from shared preferences, as a map of id to
 * date. The stored string is parsed by the provider's object mapper into a HashMap of String to
 * Date.
 */
package app.timeline.rx;

import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TimelineCustomItemsLoader
        implements Function<String, Map<String, Date>> {

    public final TimeLineCustomItemsProvider provider;

    public TimelineCustomItemsLoader(TimeLineCustomItemsProvider provider) {
        this.provider = provider;
    }

    @Override
    public Map<String, Date> apply(String appId) {
        // A missing key yields "{}", which parses to an empty map.
        final String json = provider.mSharedPreferences.getString(appId, "{}");
        Map<String, Date> parsed;
        try {
            parsed = provider.mObjectMapper
                    .readValue(json,
                            provider.mObjectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, Date.class)
                    );
        } catch (IOException ioe) {
            // A stored string that fails to parse falls back to a new empty mutable HashMap
            // instead of failing the stream.
            parsed = new HashMap<>();
        }
        return parsed;
    }
}
