package app.share.video;

import android.text.Editable;
import android.text.TextWatcher;

import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;
import com.zipow.videobox.view.video.RCFloatView;

public class RemoteControlTextWatcher implements TextWatcher {

  public final RCFloatView floatView;

  public RemoteControlTextWatcher(RCFloatView floatView) {
    this.floatView = floatView;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The clearing below raises l0 around setText, so any callback it triggers returns here
    // without sending keys.
    if (floatView.l0) {
      return;
    }

    // find the remote control scene
    ZMConfComponentMgr mgr = ZMConfComponentMgr.getInstance();
    ShareVideoScene scene = mgr.getShareVideoScene();
    if (scene == null) {
      return;
    }

    // send key 0 once for every replaced character.
    int deleteCount = before;
    for (int i = 0; i < deleteCount; i++) {
      scene.sendRemoteControlKey(0);
    }

    // handle input, trailing line feeds are sent as key 1.
    int lineFeedCount = 0;
    // This takes only the count inserted characters from start, not the rest of the
    // text. For example, "ab\n\n" from start 0 sends "ab", then key 1 twice.
    CharSequence inputSuffix = s.subSequence(start, start + count);
    while (inputSuffix.toString().endsWith("\n")) {
      lineFeedCount++;
      inputSuffix = inputSuffix.subSequence(0, (inputSuffix.length() - 1));
    }

    if (inputSuffix.length() > 0) {
      String characters = inputSuffix.toString();
      ShareSessionMgr shareSessionMgr = scene.shareSessionMgr;
      if (shareSessionMgr != null) {
        shareSessionMgr.remoteControlCharInput(characters);
      }
    }

    for (int i = 0; i < lineFeedCount; i++) {
      scene.sendRemoteControlKey(1);
    }

    // clear input.
    if (lineFeedCount > 0) {
      floatView.l0 = true;
      floatView.b0.setText("");
      floatView.l0 = false;
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
