/*
 * Resolves a drawable resource id for a feature icon name. A fixed set of names maps straight to
 * specific drawables. Any other name is first translated through OLD_ICONS, if present, and then
 * looked up at runtime as the drawable "icon_<suffix>" in the app's own package. Empty names,
 * names with no matching drawable, and lookups that throw all fall back to R.drawable.icon_31, so
 * callers always get a usable id.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class FeaturesUtils {

    /**
     * Maps some icon names to the suffix used in the "icon_" drawable name; names not listed here
     * are used as their own suffix. Several keys share a value: all four "twitter_N" keys give
     * "100", and each "exhibitmap_N" key matches its "exhibitmaps_N" twin.
     */
    private static final Map<String, String> OLD_ICONS = new HashMap<>();

    static {
        OLD_ICONS.put("about_1", "26");
        OLD_ICONS.put("about_2", "95");
        OLD_ICONS.put("about_3", "36");
        OLD_ICONS.put("about_4", "34");
        OLD_ICONS.put("custom_1", "66");
        OLD_ICONS.put("01", "1");
        OLD_ICONS.put("02", "2");
        OLD_ICONS.put("03", "3");
        OLD_ICONS.put("04", "4");
        OLD_ICONS.put("05", "5");
        OLD_ICONS.put("06", "6");
        OLD_ICONS.put("07", "7");
        OLD_ICONS.put("08", "8");
        OLD_ICONS.put("09", "9");
        OLD_ICONS.put("exhibitmap_1", "50");
        OLD_ICONS.put("exhibitmap_2", "46");
        OLD_ICONS.put("exhibitmap_3", "52");
        OLD_ICONS.put("exhibitmap_4", "44");
        OLD_ICONS.put("exhibitmaps_1", "50");
        OLD_ICONS.put("exhibitmaps_2", "46");
        OLD_ICONS.put("exhibitmaps_3", "52");
        OLD_ICONS.put("exhibitmaps_4", "44");
        OLD_ICONS.put("exhibitors_1", "41");
        OLD_ICONS.put("exhibitors_2", "81");
        OLD_ICONS.put("exhibitors_3", "63");
        OLD_ICONS.put("exhibitors_4", "94");
        OLD_ICONS.put("map_1", "48");
        OLD_ICONS.put("map_2", "45");
        OLD_ICONS.put("map_3", "2");
        OLD_ICONS.put("map_4", "98");
        OLD_ICONS.put("news_1", "32");
        OLD_ICONS.put("news_2", "78");
        OLD_ICONS.put("news_3", "33");
        OLD_ICONS.put("news_4", "81");
        OLD_ICONS.put("schedule_1", "13");
        OLD_ICONS.put("schedule_2", "15");
        OLD_ICONS.put("schedule_3", "14");
        OLD_ICONS.put("schedule_4", "12");
        OLD_ICONS.put("speakers_1", "69");
        OLD_ICONS.put("speakers_2", "97");
        OLD_ICONS.put("speakers_3", "72");
        OLD_ICONS.put("speakers_4", "70");
        OLD_ICONS.put("sponsors_1", "87");
        OLD_ICONS.put("sponsors_2", "96");
        OLD_ICONS.put("sponsors_3", "60");
        OLD_ICONS.put("sponsors_4", "86");
        OLD_ICONS.put("twitter_1", "100");
        OLD_ICONS.put("twitter_2", "100");
        OLD_ICONS.put("twitter_3", "100");
        OLD_ICONS.put("twitter_4", "100");
    }

    private FeaturesUtils() {
    }

    /**
     * Uses the feature's icon() name, so feature itself must not be null.
     */
    public static int getIconResource(Context context, Feature feature) {
        return getIconResource(context, feature.icon());
    }

    /**
     * Fetch icon resource id by it's name
     */
    public static int getIconResource(Context ctx, String name) {
        // Both null and "" take the fallback icon before the switch, so the switch never sees a
        // null name.
        if (TextUtils.isEmpty(name)) return R.drawable.icon_31;

        // The fixed names are checked before the OLD_ICONS table and before the dynamic lookup, so
        // a name listed here never reaches getIdentifier.
        switch (name) {
            case "home":
                return R.drawable.ic_home;
            case "contact_scan":
                return R.drawable.ic_contact_scan;
            case "eventcode":
                return R.drawable.ic_shield_code;
            case "events":
                return R.drawable.ic_your_events;
            case "favorites_notes":
                return R.drawable.ic_bookmark;
            case "timeline":
                return R.drawable.ic_timeline;
            case "attendee":
                return R.drawable.ic_attendees;
            case "event_search":
                return R.drawable.ic_left_menu_action_search;
            case "removed":
                return R.drawable.icon_28;
            case "channels":
                return R.drawable.ic_bubbles;
            default:
                String tmp;

                // Example: "news_2" becomes "78" and is looked up as "icon_78"; "custom_9" is not
                // in the table, so it is looked up as "icon_custom_9".
                if (OLD_ICONS.containsKey(name)){
                    tmp = OLD_ICONS.get(name);
                } else {
                    tmp = name;
                }

                try {
                    // getIdentifier signals a miss by returning 0 rather than throwing, so the
                    // zero check handles the usual unknown-name case; the catch covers the
                    // exception path.
                    int result = ctx.getResources().getIdentifier("icon_" + tmp, "drawable", ctx.getPackageName());
                    if (result == 0) {
                        Timber.d("can't get icon for: " + name);
                        return R.drawable.icon_31;
                    }
                    return result;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    Timber.d("can't get icon for: " + name);
                    return R.drawable.icon_31;
                }
        }
    }
}
