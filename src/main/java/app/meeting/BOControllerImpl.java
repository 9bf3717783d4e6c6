/*
 * Keeps one object per BO role the local user holds (creator, admin, assistant, attendee, data
 * helper), each built from a native handle passed to uiListener, which the constructor registers
 * with the BOController singleton. A Has callback stores the new object and then hands it to every
 * listener; a Lost callback clears the field and notifies listeners. Every callback returns at
 * once unless ConfStateChecker reports being in BO, and a() and e() likewise return false there.
 */
package app.meeting;

import com.zipow.videobox.confapp.bo.BOController;

import java.util.Objects;

import app.meeting.core.util.ConfStateChecker;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;
import us.zoom.sdk.IBOAdmin;
import us.zoom.sdk.IBOAssistant;
import us.zoom.sdk.IBOAttendee;
import us.zoom.sdk.IBOCreator;
import us.zoom.sdk.IBOData;
import us.zoom.sdk.InMeetingBOController;

public class BOControllerImpl implements InMeetingBOController {
	/**
	 * Role objects stay null until the matching Has callback arrives and return to null on the
	 * Lost one.
	 */
	public IBOCreator creator;
	public IBOAdmin admin;
	public IBOAssistant assistant;
	public IBOAttendee attendee;
	public IBOData dataHelper;
	/**
	 * Callbacks cast every entry from listeners.b() to BORightsListener, so only that type may be
	 * put here; b() and d() pass such listeners to it.
	 */
	public ListenerList listeners = new ListenerList();
	public BOController.IBOUIListener uiListener = new BOController.IBOUIListener() {
		@Override
		public void onBOInfoUpdated(String boId) {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			IBOData helper = BOControllerImpl.this.dataHelper;
			if (helper != null) {
				Objects.requireNonNull((BODataImpl) helper);
			}
		}

		@Override
		public void onBOMeetingRemoved(String boId) {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			// Removes the entry for boId from the data helper's map; nothing happens without a
			// data helper.
			IBOData helper = BOControllerImpl.this.dataHelper;
			if (helper != null) {
				BODataImpl helperImpl = (BODataImpl) helper;
				BOMeeting removed = helperImpl.dataMap.remove(boId);
				if (helperImpl.dataMap != null) {
					Objects.requireNonNull(removed);
				}
			}
		}

		@Override
		public void onHasAdminRightsNotification(long handle) {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			// Stored before notifying, so listeners reading the public field already see the new
			// admin object; the same order holds for the other roles.
			BOControllerImpl.this.admin = new BOAdminImpl(handle);
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onHasAdminRightsNotification(BOControllerImpl.this.admin);
			}
		}

		@Override
		public void onHasAssistantRightsNotification(long handle) {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			BOControllerImpl.this.assistant = new BOAssistantImpl(handle);
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onHasAssistantRightsNotification(BOControllerImpl.this.assistant);
			}
		}

		@Override
		public void onHasAttendeeRightsNotification(long handle) {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			BOControllerImpl.this.attendee = new BOAttendeeImpl(handle);
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onHasAttendeeRightsNotification(BOControllerImpl.this.attendee);
			}
		}

		@Override
		public void onHasCreatorRightsNotification(long handle) {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			BOControllerImpl.this.creator = new BOCreatorImpl(handle);
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onHasCreatorRightsNotification(BOControllerImpl.this.creator);
			}
		}

		@Override
		public void onHasDataHelperRightsNotification(long handle) {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			BOControllerImpl.this.dataHelper = new BODataImpl(handle);
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onHasDataHelperRightsNotification(BOControllerImpl.this.dataHelper);
			}
		}

		@Override
		public void onLostAdminRightsNotification() {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			if (BOControllerImpl.this.admin != null) {
				BOAdminImpl adminImpl = (BOAdminImpl) BOControllerImpl.this.admin;
			}
			// Cleared before notifying, so listeners see the field as null.
			BOControllerImpl.this.admin = null;
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onLostAdminRightsNotification();
			}
		}

		@Override
		public void onLostAssistantRightsNotification() {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			if (BOControllerImpl.this.assistant != null) {
				BOAssistantImpl assistantImpl = (BOAssistantImpl) BOControllerImpl.this.assistant;
			}
			BOControllerImpl.this.assistant = null;
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onLostAssistantRightsNotification();
			}
		}

		@Override
		public void onLostAttendeeRightsNotification() {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			// The attendee's boId is zeroed before the reference is dropped, so a listener still
			// holding it sees 0.
			if (BOControllerImpl.this.attendee != null) {
				((BOAttendeeImpl) BOControllerImpl.this.attendee).boId = 0L;
			}
			BOControllerImpl.this.attendee = null;
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onLostAttendeeRightsNotification();
			}
		}

		@Override
		public void onLostCreatorRightsNotification() {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			if (BOControllerImpl.this.creator != null) {
				BOCreatorImpl creatorImpl = (BOCreatorImpl) BOControllerImpl.this.creator;
			}
			BOControllerImpl.this.creator = null;
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onLostCreatorRightsNotification();
			}
		}

		@Override
		public void onLostDataHelperRightsNotification() {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			if (BOControllerImpl.this.dataHelper != null) {
				BODataImpl dataHelperImpl = (BODataImpl) BOControllerImpl.this.dataHelper;
			}
			BOControllerImpl.this.dataHelper = null;
			IListener[] listenerArr = BOControllerImpl.this.listeners.b();
			for (IListener l : listenerArr) {
				((BORightsListener) l).onLostDataHelperRightsNotification();
			}
		}

		@Override
		public void onUnAssignedUserUpdated() {
			if (!ConfStateChecker.isInBO()) {
				return;
			}
			IBOData helper = BOControllerImpl.this.dataHelper;
			if (helper != null) {
				Objects.requireNonNull((BODataImpl) helper);
			}
		}

		@Override
		public void onBOMeetingAdded(String boId) {
		}
	};

	/**
	 * Registration happens at construction, so callbacks can arrive as soon as the object exists.
	 */
	public BOControllerImpl() {
		BOController.getInstance().addListener(this.uiListener);
	}

	/**
	 * Outside BO this returns false without asking the BOController singleton.
	 */
	@Override
	public boolean a() {
		if (!ConfStateChecker.isInBO()) {
			return false;
		}
		return BOController.getInstance().isBOStarted();
	}

	/**
	 * Listeners passed here receive later role changes only, since no callback replays earlier
	 * ones; the current attendee can be read with c().
	 */
	@Override
	public void b(BORightsListener l) {
		this.listeners.a(l);
	}

	/**
	 * Returns null until an attendee grant arrives and again after
	 * onLostAttendeeRightsNotification.
	 */
	@Override
	public IBOAttendee c() {
		return this.attendee;
	}

	@Override
	public void d(BORightsListener l) {
		this.listeners.c(l);
	}

	@Override
	public boolean e() {
		if (!ConfStateChecker.isInBO()) {
			return false;
		}
		return BOController.getInstance().isInBOMeeting();
	}
}
