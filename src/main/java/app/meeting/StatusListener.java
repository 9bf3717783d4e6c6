/*
 * Callback receiving an integer status each time it changes.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

public interface StatusListener extends IListener {
	void onStatusChanged(int status);
}
