/*
 * Builds the custom login timeline entry when there is no profile or the email is unverified. The
 * entry's date comes from a timestamp map, which this class fills in and persists on first use.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.custom.LoginTimelineItem;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.actions.Optional;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class LoginItemsProvider implements BiFunction<Optional<Profile>, Map<String, Date>, List<TimeLineItem>> {
    /**
     * Supplies the object mapper and the shared preferences used to persist the timestamp map.
     */
    public final TimeLineCustomItemsProvider provider;

    public LoginItemsProvider(TimeLineCustomItemsProvider provider) {
        this.provider = provider;
    }

    @Override
    public List<TimeLineItem> apply(Optional<Profile> profileOptional, Map<String, Date> timestamps) {
        // The result is empty for a verified profile and holds exactly one LoginTimelineItem
        // otherwise.
        List<TimeLineItem> items = new ArrayList<>(4);
        final Profile profile = profileOptional.orElse(null);
        if (profile == null || profile.verified() == ProfileUtils.EmailVerified.unverified) {
            Date loginCustomItemDate = timestamps.get("login_custom_item_date");
            // On first use, the current time becomes the item's date. Storing it in the map keeps
            // the same date on later calls that receive this map, which is changed in place and so
            // must be mutable.
            if (loginCustomItemDate == null) {
                loginCustomItemDate = new Date();
                timestamps.put("login_custom_item_date", loginCustomItemDate);
                try {
                    // The whole map is serialized to JSON and stored under
                    // custom_times_timestamps, and apply writes it asynchronously.
                    String json = provider.mObjectMapper.writeValueAsString(timestamps);
                    provider.mSharedPreferences.edit().putString("custom_times_timestamps", json).apply();
                } catch (JsonProcessingException e) {
                    // not persisted; the date is still kept in the map
                }
            }
            items.add(new LoginTimelineItem(loginCustomItemDate));
        }
        return items;
    }
}
