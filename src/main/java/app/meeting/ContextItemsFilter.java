/*
 * Predicate deciding whether MeetingPlaceholder items are accepted in an Android context.
 */
package app.meeting;

import android.content.Context;

import java.util.List;

public interface ContextItemsFilter {
	boolean accept(Context context, List<MeetingPlaceholder> items);
}
