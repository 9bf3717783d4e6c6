/*
 * Static helpers that get the SIP call configuration from the app's call API and set two prompt
 * flags on it; they do nothing when the API or the configuration's native pointer is missing.
 */
package app.sip.ui;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.ISIPCallConfigration;

public class SipConfigHelper {
	public static ISIPCallConfigration getConfiguration() {
		ISIPCallAPI sipCallAPI = PTApp.getInstance().getSipCallAPI();
		if (sipCallAPI == null) {
			return null;
		}
		return sipCallAPI.b();
	}
	public static void disableFirstTimeSlaHold() {
		ISIPCallConfigration configuration = getConfiguration();
		if (configuration == null) {
			return;
		}
		// A zero pointer means there is no native configuration object, so the flag stays as it
		// is.
		long longPtr = configuration.a;
		if (longPtr == 0) {
			return;
		}
		configuration.setFirstTimeForSLAHoldImpl(longPtr, false);
	}
	public static void markUnholdPromptRead() {
		ISIPCallConfigration configuration = getConfiguration();
		if (configuration == null) {
			return;
		}
		long longPtr = configuration.a;
		if (longPtr == 0) {
			return;
		}
		configuration.setToggleAudioForUnHoldPromptAsReadedImpl(longPtr, true);
	}
}
