/*
 * Countdown that shows the seconds left before a verification code can be resent. When it
 * finishes, it swaps the countdown text for the resend button and clears the view's timer
 * reference.
 */
package app.chat.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.ZMVerifyCodeView;

public class ResendCodeTimer extends CountDownTimer {

    public final ZMVerifyCodeView view;

    public ResendCodeTimer(ZMVerifyCodeView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onFinish() {
        ZMVerifyCodeView view = this.view;
        Button button = view.resendButton;
        if (button != null && view.countdownText != null) {
            button.setVisibility(View.VISIBLE);
            view.resendButton.setText(R.string.zm_msg_resend_70707);
            view.countdownText.setVisibility(View.GONE);
            view.refreshState();
        }
        // This is cleared even when the views are missing, so the view never keeps a reference to
        // a finished timer.
        view.countDownTimer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Context context = view.getContext();
        if (context == null)
            return;
        // Seconds come from integer division, so 4999 ms left shows 4.
        view.countdownText.setText(
                context.getString(
                        R.string.zm_description_resend_code_seconds_109213,
                        millisUntilFinished / 1000));
    }
}
