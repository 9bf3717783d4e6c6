/*
 * Combiner that keeps the hub settings and discards its second argument, so the other source's
 * value has no effect on the result.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.settings.HubSettings;

import io.reactivex.rxjava3.functions.BiFunction;

public final class HubSettingsSelector implements BiFunction<HubSettings, Object, HubSettings> {

    public static final HubSettingsSelector INSTANCE = new HubSettingsSelector();

    @Override
    public HubSettings apply(HubSettings hubSettings, Object o) {
        return hubSettings;
    }
}
