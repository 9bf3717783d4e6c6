/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ResourcesUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesUtil {
    /** The boolean resource, or the default when the context or the resource is missing. */
    public static boolean getBoolean(Context context, int id, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return context.getResources().getBoolean(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
