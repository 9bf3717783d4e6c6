/*
 * A lazily created singleton that reads the switch layout by user count preference, which defaults
 * to false when unset.
 */
package app.share.video;

import com.zipow.videobox.util.PreferenceUtil;

public class VideoLayoutPrefs {

  public static VideoLayoutPrefs videoLayoutPrefsInstance;

  /**
   * Synchronized so that concurrent first calls still create only one instance.
   */
  public static synchronized VideoLayoutPrefs getInstance() {
    if (videoLayoutPrefsInstance == null) {
      videoLayoutPrefsInstance = new VideoLayoutPrefs();
    }
    return videoLayoutPrefsInstance;
  }

  // get the prefs of switch
  // user count strategy
  public boolean shouldSwitchLayoutByUserCount() {
    return PreferenceUtil
        .readBooleanValue("switch_video_layout_according_to_user_count", false);
  }
}
