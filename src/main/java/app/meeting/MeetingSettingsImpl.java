/*
 * Applies meeting settings by writing them to the setting helper, to saved preferences, or to
 * notification and FeatureFlags state.
 */
package app.meeting;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTSettingHelper;
import com.zipow.videobox.util.NotificationMgr;
import com.zipow.videobox.util.PreferenceUtil;

import java.lang.ref.SoftReference;

import app.video.unit.FeatureFlags;
import us.zoom.sdk.CustomizedNotificationData;
import us.zoom.sdk.MeetingSettingsHelper;

public class MeetingSettingsImpl implements MeetingSettingsHelper {

    @Override
    public void a(boolean b) {
        PTSettingHelper pidSettingHelper = PTApp.getInstance().getSettingHelper();
        // Returns silently when no setting helper is available, so the VoIP choice is not stored.
        if (pidSettingHelper == null) {
            return;
        }
        pidSettingHelper.setAlwaysUseVoIPWhenJoinMeeting(b);
    }

    @Override
    public void b(boolean b) {
        // The helper is only checked for null; the mute setting itself goes through a static
        // setter.
        if (PTApp.getInstance().getSettingHelper() == null) {
            return;
        }
        PTSettingHelper.SetAlwaysMuteMicWhenJoinVoIP(b);
    }

    @Override
    public void c(CustomizedNotificationData data, IntentHandler intentHandler) {
        NotificationMgr.setCustomizedNotificationData(data);
        // Held through a SoftReference, so the garbage collector can clear the handler under
        // memory pressure if nothing else keeps it reachable.
        FeatureFlags.cachedRef = new SoftReference<>(intentHandler);
    }

    @Override
    public void d(boolean b) {
        // The choice is stored only when customized UI is enabled; otherwise the call has no
        // effect.
        if (!PTApp.getInstance().isSdkEnableCustomizedUI()) return;
        PreferenceUtil.saveBooleanValue("sdk_use_customized_meeting_ui", b);
    }

    @Override
    public void e(String notificationChannelId) {
        PreferenceUtil.saveStringValue("sdk_conf_notification_channel_id", notificationChannelId);
    }
}
