/*
 * Joins the meeting with the stored id through ConfActivity.checkExistingCallAndJoinMeeting,
 * passing empty strings for the other three arguments.
 */
package app.audio.autoconnect;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.ConfActivity;

import us.zoom.androidlib.app.ZMActivity;
import app.account.ui.event.task.ActionTask;

/**
 * <p/>
 * 文件名称: JoinMeetingTask
 *
 */
public class JoinMeetingTask extends ActionTask {
  public final ConfJoinFragment fragment;
  public final long meetingId;

  public JoinMeetingTask(ConfJoinFragment fragment, long meetingId) {
    super();
    this.fragment = fragment;
    this.meetingId = meetingId;
  }

  @Override
  public void execute() {
    Fragment fragment = this.fragment;
    long meetingId = this.meetingId;
    Context context = fragment.getContext();
    // Nothing happens unless the fragment's context is a ZMActivity, which also covers a null
    // context.
    if (context instanceof ZMActivity) {
      ConfActivity.checkExistingCallAndJoinMeeting((ZMActivity) context, meetingId, "", "", "");
    }
  }
}
