/*
 * Drives press-and-hold voice recording on a VoiceRecordView. On press it requests RECORD_AUDIO
 * when denied on API 23 and later. Otherwise it presses the g0 button, locks orientation, shows
 * the view and posts a VoiceRecordStarter to h0. Moving above the view's top sets d0 and the
 * cancel hint. Release or cancel posts a VoiceRecordFinisher carrying d0. Every event is consumed
 * by returning true.
 */
package app.chat.threads;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.mm.VoiceRecordView;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.UIUtil;

public class VoiceRecordTouchListener implements View.OnTouchListener {
    public final VoiceRecordView recordView;

    public VoiceRecordTouchListener(VoiceRecordView view) {
        recordView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        VoiceRecordView recordView = this.recordView;
        int actionMasked = event.getActionMasked();
        // UP and CANCEL both fall through to the finisher; MOVE returns early; any other action is
        // consumed and ignored.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    // Finger moved above the view: releasing now cancels the recording
                    if (event.getY() < 0.0F) {
                        recordView.l.setImageResource(R.drawable.zm_voice_rcd_cancel_icon);
                        recordView.b0.setText(R.string.zm_mm_msg_rcd_hint_release_to_cancel);
                        recordView.d0 = true;
                        return true;
                    }
                    // Back inside the view with d0 set, b() runs again to restore the recording
                    // display.
                    if (recordView.d0) {
                        recordView.b();
                    }
                    return true;
                }
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    return true;
                }
            }
            boolean cancelled = recordView.d0;
            recordView.h0.post(new VoiceRecordFinisher(recordView, cancelled));
        } else {
            ZMActivity context = (ZMActivity) recordView.getContext();
            // Runtime permission checks exist only from API 23; below that recording starts
            // directly. When denied, the press starts nothing, but a later release still posts a
            // finisher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED) {
                context.zm_requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 0);
            } else {
                recordView.g0.setPressed(true);
                recordView.g0.setText(R.string.zm_mm_btn_release_to_send);
                // 6 and 7 are the platform's sensor-landscape and sensor-portrait orientations,
                // and 2 equals Configuration.ORIENTATION_LANDSCAPE. A landscape result therefore
                // picks 6.
                if (context != null) {
                    // Lock the current orientation while recording
                    context.setRequestedOrientation(UIUtil.getCurrentOrientation(context) == 2 ? 6 : 7);
                }
                recordView.setVisibility(View.VISIBLE);
                recordView.l.setImageResource(R.drawable.zm_voice_rcd_hint_icon);
                recordView.b();
                // Cleared before posting, since VoiceRecordStarter returns without recording while
                // e0 is set.
                recordView.e0 = false;
                // Posting to h0 starts recording after this touch event has returned.
                recordView.h0.post(new VoiceRecordStarter(recordView));
            }
        }
        return true;
    }
}
