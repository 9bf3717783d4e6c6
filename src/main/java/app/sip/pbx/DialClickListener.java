/*
 * Dialog button listener that passes the keyboard fragment's d0 text to AndroidAppUtil.F when
 * fragment.v0() holds, and otherwise requests CALL_PHONE with request code 1.
 */
package app.sip.pbx;

import android.content.DialogInterface;

import com.zipow.videobox.view.sip.SipDialKeyboardFragment;

import us.zoom.androidlib.util.AndroidAppUtil;

public class DialClickListener implements DialogInterface.OnClickListener {

  public final SipDialKeyboardFragment fragment;

  public DialClickListener(SipDialKeyboardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // The which argument is ignored, so every button takes the same path.
    if (fragment.v0()) {
      AndroidAppUtil.F(fragment.getContext(),
          fragment.d0.getText().toString());
    } else {
      fragment.zm_requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
    }
  }
}
