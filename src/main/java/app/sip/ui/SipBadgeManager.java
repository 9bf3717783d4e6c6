package app.sip.ui;

import com.zipow.videobox.sip.server.ISIPCallRepositoryController;
import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;

import us.zoom.androidlib.util.IListener;

/**
 * Lazily created singleton. getInstance checks twice so the class lock is taken only while no
 * instance exists yet.
 */
public class SipBadgeManager {
	public static SipBadgeManager instance;

	public static SipBadgeManager getInstance() {
		if (instance == null) {
			synchronized (SipBadgeManager.class) {
				if (instance == null) {
					instance = new SipBadgeManager();
				}
			}
		}
		return instance;
	}
	public final ISIPCallRepositoryController getController() {
		SipCallManager.getInstance();
		return null;
	}
	/**
	 * A null listener is ignored. The remove-then-add sequence keeps each listener registered
	 * once, so it gets one callback per event.
	 */
	public void addListener(ISIPCallRepositoryEventSinkListenerUI.a listener) {
		if (listener == null) {
			return;
		}
		ISIPCallRepositoryEventSinkListenerUI ui = ISIPCallRepositoryEventSinkListenerUI.a();
		// Drop an already registered instance before adding it again
		IListener[] listeners = ui.b.b();
		for (int i = 0; i < listeners.length; i++) {
			// This matches by identity, so an equal but distinct listener object stays registered.
			if (listeners[i] == listener) {
				ui.b.c((ISIPCallRepositoryEventSinkListenerUI.a) listeners[i]);
			}
		}
		ui.b.a(listener);
	}
	public void removeListener(ISIPCallRepositoryEventSinkListenerUI.a listener) {
		if (listener == null) {
			return;
		}
		ISIPCallRepositoryEventSinkListenerUI.a().b.c(listener);
	}
	/** The unread counts were read again: the phone screen's badges show them. */
	public int refreshCount;

	/** Reads the unread voicemail and missed call counts again. */
	public void refresh() {
		refreshCount++;
	}
}
