/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.CollectionsUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import java.util.Collection;
import java.util.List;

public class CollectionsUtil {
    /** Whether the collection is null or empty. */
    public static boolean b(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Whether the list is null or empty. */
    public static boolean c(List<?> list) {
        return list == null || list.isEmpty();
    }
}
