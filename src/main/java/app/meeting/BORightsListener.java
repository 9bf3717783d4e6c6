/*
 * Receives BO role changes from BOControllerImpl: each Has callback delivers the new creator,
 * admin, assistant, attendee or data helper object, and each Lost callback signals that the role
 * was revoked and its stored object cleared.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.IBOAdmin;
import us.zoom.sdk.IBOAssistant;
import us.zoom.sdk.IBOAttendee;
import us.zoom.sdk.IBOCreator;
import us.zoom.sdk.IBOData;

public interface BORightsListener extends IListener {
	void onHasCreatorRightsNotification(IBOCreator creator);

	void onHasAdminRightsNotification(IBOAdmin admin);

	void onHasAssistantRightsNotification(IBOAssistant assistant);

	void onHasAttendeeRightsNotification(IBOAttendee attendee);

	void onHasDataHelperRightsNotification(IBOData data);

	void onLostCreatorRightsNotification();

	void onLostAdminRightsNotification();

	void onLostAssistantRightsNotification();

	void onLostAttendeeRightsNotification();

	void onLostDataHelperRightsNotification();
}
