/*
 * Callbacks for authentication start, expiry time, refresh time and identity expiry.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

public interface AuthEventListener extends IListener {
	void onAuthStarted();

	void onAuthExpiresAt(long startTime);

	void onAuthRefreshAt(long refreshTime);

	void onZoomAuthIdentityExpired();
}
