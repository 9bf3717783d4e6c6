/*
 * Callbacks for SDK initialization result codes and authentication identity expiry.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

public interface SdkInitListener extends IListener {
	void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

	void onZoomAuthIdentityExpired();
}
