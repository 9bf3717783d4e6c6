/*
 * Wraps the native SIP line manager behind a lazily created singleton. Each lookup or action gets
 * the line manager through the app's SIP call API, then reads its native handle, and returns null
 * or false when either is missing or zero. Line and call item wrappers are built only from nonzero
 * native pointers. The constructor sets up two callbacks: a main-thread handler that registers a
 * line by number, and a messenger connection callback. On a stream conflict that callback
 * unregisters the line, and once the connection is good again it registers it, telling event hub
 * listeners in both cases.
 */
package app.sip.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.account.ui.sip.SipLineRecord;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomMessengerUI;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.sip.server.CmmSIPLine;
import com.zipow.videobox.sip.server.CmmSIPLineCallItem;
import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.ISIPLineMgrAPI;
import com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI;

import java.util.HashMap;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.StringUtil;

public class SipCallControl {
	public static SipCallControl instance;
	/**
	 * Set when a stream conflict unregistered the line; the next good connection registers again
	 * and clears it, so each conflict leads to one re-register.
	 */
	public boolean pendingReregister;
	/**
	 * Keyed by the number that CmmSIPLine.a() returns; getLineRecord reads it for the current
	 * extension line.
	 */
	public HashMap<String, SipLineRecord> linesByNumber;
	public SipCallControl() {
		// Registers the line whose number arrives with message 193; the handler is not kept
		new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only message 193 is handled; any other code does nothing beyond the default
				// handling.
				if (msg.what == 193) {
					final String lineNumber = msg.obj.toString();
					if (!TextUtils.isEmpty(lineNumber)) {
						ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
						if (lineMgrApi != null) {
							// A zero handle means the manager has no native object, so
							// registration is skipped rather than passed a null pointer.
							long nativeHandle = lineMgrApi.a;
							if (nativeHandle != 0L) {
								lineMgrApi.registerLineImpl(nativeHandle, lineNumber == null ? "" : lineNumber);
							}
						}
					}
				}
			}
		};
		this.pendingReregister = false;
		this.linesByNumber = new HashMap<>();
		new ZoomMessengerUI.SimpleZoomMessengerUIListener() {
			@Override
			public void onConnectReturn(int result) {
				super.onConnectReturn(result);
				ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
				if (zoomMessenger == null) {
					return;
				}
				// Conflict is checked first, so a callback that reports both a conflict and a good
				// connection is handled as a conflict.
				if (zoomMessenger.isStreamConflict()) {
					// Set before unregistering so that a later good connection knows the line has
					// to be registered again.
					pendingReregister = true;
					unregisterLine();
					SipBadgeManager.getInstance().getController();
					for (IListener listener : SipEventHub.getInstance().listenerList.b()) {
						((SipEventHub.SipEventListener) listener).onStreamConflict();
					}
				} else if (zoomMessenger.isConnectionGood() && pendingReregister) {
					SipBadgeManager.getInstance().getController();
					registerLine();
					// Cleared after registering, so repeated good-connection callbacks do not
					// register the line again.
					pendingReregister = false;
					for (IListener listener : SipEventHub.getInstance().listenerList.b()) {
						((SipEventHub.SipEventListener) listener).onConnectionRestored();
					}
				}
			}
		};
	}

	/**
	 * Takes the class lock on every call; the first caller builds the instance and all later
	 * callers get the same one.
	 */
	public static SipCallControl getInstance() {
		synchronized (SipCallControl.class) {
			if (SipCallControl.instance == null) {
				SipCallControl.instance = new SipCallControl();
			}
		}
		return SipCallControl.instance;
	}

	/**
	 * Null when there is no extension line, its number is empty, or linesByNumber has no entry for
	 * it; for example, number "201" with no "201" key gives null.
	 */
	public SipLineRecord getLineRecord() {
		CmmSIPLine mineExtensionLine = getMineExtensionLine();
		SipLineRecord sipLineRecord;
		if (mineExtensionLine == null) {
			sipLineRecord = null;
		} else {
			String number = mineExtensionLine.a();
			sipLineRecord = null;
			if (!TextUtils.isEmpty(number)) {
				sipLineRecord = this.linesByNumber.get(number);
			}
		}
		return sipLineRecord;
	}

	/**
	 * Null when the SIP call API is unavailable; every caller below checks for this first.
	 */
	public ISIPLineMgrAPI getLineMgrApi() {
		ISIPCallAPI sipCallMgr = PTApp.getInstance().getSipCallAPI();
		if (sipCallMgr == null) {
			return null;
		}
		return sipCallMgr.c();
	}

	/**
	 * Null for a number rejected by StringUtil.m, a missing manager, a zero handle, or a native
	 * lookup that returns 0; otherwise the returned pointer is wrapped.
	 */
	public CmmSIPLine getLine(String number) {
		if (StringUtil.m(number)) {
			return null;
		}
		ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
		if (lineMgrApi == null) {
			return null;
		}
		CmmSIPLine line = null;
		long nativeHandle = lineMgrApi.a;
		if (nativeHandle != 0L) {
			long lineItemByNumber = lineMgrApi.getLineItemByIDImpl(nativeHandle, number == null ? "" : number);
			if (lineItemByNumber != 0L) {
				line = new CmmSIPLine(lineItemByNumber);
			}
		}
		return line;
	}

	/**
	 * Unlike getLine, the ID is not checked first; a null ID reaches the native lookup as an empty
	 * string.
	 */
	public CmmSIPLineCallItem getLineCallItem(String callID) {
		ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
		if (lineMgrApi == null) {
			return null;
		}
		CmmSIPLineCallItem lineCallItem = null;
		long nativeHandle = lineMgrApi.a;
		if (nativeHandle != 0L) {
			long lineCallItemByID = lineMgrApi.getLineCallItemByIDImpl(nativeHandle, callID == null ? "" : callID);
			if (lineCallItemByID != 0L) {
				lineCallItem = new CmmSIPLineCallItem(lineCallItemByID);
			}
		}
		return lineCallItem;
	}

	public CmmSIPLine getMineExtensionLine() {
		ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
		if (lineMgrApi == null) {
			return null;
		}
		CmmSIPLine line = null;
		long nativeHandle = lineMgrApi.a;
		if (nativeHandle != 0L) {
			long mineExtensionLine = lineMgrApi.getMineExtensionLineImpl(nativeHandle);
			if (mineExtensionLine != 0L) {
				line = new CmmSIPLine(mineExtensionLine);
			}
		}
		return line;
	}

	/**
	 * False for an empty string, a missing manager or a zero handle; otherwise the native switch
	 * result.
	 */
	public boolean switchLine(String lineString) {
		if (TextUtils.isEmpty(lineString)) {
			return false;
		}
		ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
		if (lineMgrApi == null) {
			return false;
		}
		long nativeHandle = lineMgrApi.a;
		return nativeHandle != 0L && lineMgrApi.switchLineImpl(nativeHandle, lineString == null ? "" : lineString);
	}

	public boolean pickupCall(String call) {
		if (StringUtil.m(call)) {
			return false;
		}
		ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
		if (lineMgrApi == null) {
			return false;
		}
		// Runs before the handle check, so the call config is reset even when the pickup is then
		// skipped and false is returned.
		SipCallConfig.getInstance().reset();
		long nativeHandle = lineMgrApi.a;
		return nativeHandle != 0L && lineMgrApi.pickupImpl(nativeHandle, call == null ? "" : call);
	}

	/**
	 * False without any native call when the manager or its handle is missing.
	 */
	public boolean unregisterLine() {
		ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
		boolean result = false;
		if (lineMgrApi != null) {
			long nativeHandle = lineMgrApi.a;
			if (nativeHandle != 0L) {
				result = lineMgrApi.unRegisterImpl(nativeHandle);
			}
		}
		return result;
	}

	public final void registerLine() {
		// Runs first, even when no manager is available and nothing is then registered.
		SipCallManager.getInstance().prepareRegister();
		ISIPLineMgrAPI lineMgrApi = getLineMgrApi();
		if (lineMgrApi == null) {
			return;
		}
		long nativeHandle = lineMgrApi.a;
		if (nativeHandle != 0L) {
			lineMgrApi.registerImpl(nativeHandle);
		}
	}

	public void addListener(ISIPLineMgrEventSinkUI.a listener) {
		if (listener == null) {
			return;
		}
		ISIPLineMgrEventSinkUI ui = ISIPLineMgrEventSinkUI.a();
		// Drop an already registered instance before adding it again
		IListener[] listeners = ui.b.b();
		for (int i = 0; i < listeners.length; i++) {
			// Compares by identity, so only this exact object is removed, not an equal but
			// distinct listener.
			if (listeners[i] == listener) {
				ui.b.c((ISIPLineMgrEventSinkUI.a) listeners[i]);
			}
		}
		// Because any earlier copy was just removed, calling addListener twice with the same
		// object leaves it listed once.
		ui.b.a(listener);
	}

	public void removeListener(ISIPLineMgrEventSinkUI.a listener) {
		if (listener == null) {
			return;
		}
		ISIPLineMgrEventSinkUI.a().b.c(listener);
	}
}
