/*
 * Dialog button handler that sends user command 49 (mute all audio), announces success for
 * accessibility, and then sends one of two conference commands chosen by the check box.
 */
package app.audio.autoconnect;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;

import us.zoom.androidlib.util.AccessibilityUtil;

/**
 * <p/>
 * 文件名称: MuteAllConfirmListener
 *
 */
public class MuteAllConfirmListener implements DialogInterface.OnClickListener {
  public final DialogHost fragment;
  public final CheckBox checkBox;

  public MuteAllConfirmListener(DialogHost fragment, CheckBox checkBox) {
    this.fragment = fragment;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    boolean sendSucceeded = ConfMgr.getInstance().handleUserCmd(49 /*muteAllAudio*/, 0L);
    // The announcement is made on fragment.contentView only if the command was accepted and
    // AccessibilityUtil.e returns true for the context.
    if (sendSucceeded && AccessibilityUtil.e(fragment.getContext())) {
      AccessibilityUtil.a(fragment.contentView, R.string.zm_accessibility_muted_all_23049);
    }
    // The box is read at click time: checked sends conference command 88 and unchecked sends 89,
    // whether or not the mute command succeeded.
    if (checkBox.isChecked()) {
      ConfMgr.getInstance().handleConfCmd(88);
    } else {
      ConfMgr.getInstance().handleConfCmd(89);
    }
  }
}
