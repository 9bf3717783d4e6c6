/*
 * Predicate telling whether an Intent can be handled in a given Android context.
 */
package app.meeting;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
	boolean canHandle(Context context, Intent intent);
}
