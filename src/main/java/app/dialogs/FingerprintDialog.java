/*
 * Shows a fingerprint prompt and reports the outcome to the host activity, which must implement
 * FingerprintDialogListener. onAttach binds that listener and a FingerprintUtil, onCreateDialog
 * inflates the layout and caches its views, and onResume starts authentication with a result
 * listener that rewrites those views on help or mismatch events. The CancellationSignal in
 * fingerprintUtil.c is shared state: onPause and onDestroy cancel and clear it, and onResume
 * creates a new one when it is null, so each resume starts a fresh authentication. Success
 * dismisses the dialog before calling onAuthenticationSucceeded, while the password button leads
 * to onUsePassword instead.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.widget.AlertDialogBuilder;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.DialogUtils;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.FingerprintUtil;
import us.zoom.androidlib.util.FingerprintUtil$1;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class FingerprintDialog extends ZMDialogFragment {
    public static final String TAG = FingerprintDialog.class.getName();
    public FingerprintUtil fingerprintUtil;
    public LinearLayout buttonLayout;
    public TextView descriptionText;
    public TextView titleText;
    public TextView passwordButton;
    public View cancelButton;

    /**
     * Kept from onCreateDialog so the result callbacks can switch the button row between centered
     * full width and right-aligned wrap-content.
     */
    public LinearLayout.LayoutParams buttonLayoutParams;

    public FingerprintDialogListener listener;

    public FingerprintDialog() { setCancelable(true); }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FingerprintDialogListener and be a ZMActivity, otherwise these
        // casts throw ClassCastException when the dialog attaches.
        listener = (FingerprintDialogListener) context;
        fingerprintUtil = new FingerprintUtil((ZMActivity) context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.themeId = R.style.ZMDialog_Material_RoundRect;
        builder.cancelable = true;
        // Inflated through a themed wrapper so the custom view takes the same style as the dialog
        // itself.
        View customView = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material_RoundRect), R.layout.zm_fingerprint_authentication_dialog, null);

        // These views are changed later by the result listener built in onResume, so they must be
        // looked up here before any authentication callback arrives.
        buttonLayout = customView.findViewById(R.id.ll_button);
        buttonLayoutParams = (LinearLayout.LayoutParams)buttonLayout.getLayoutParams();

        descriptionText = customView.findViewById(R.id.txtDesc);
        titleText = customView.findViewById(R.id.txtTitle);
        passwordButton = customView.findViewById(R.id.btn_enter_passwd);

        cancelButton = customView.findViewById(R.id.btn_cancel);

        passwordButton.setOnClickListener(new UsePasswordClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener2(this));

        builder.customView = customView;
        builder.mode = 5;
        builder.hasCustomView = false;

        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        if (builder.dismissListener != null) {
            dialog.setOnDismissListener(builder.dismissListener);
        }
        // Touching outside closes the dialog just as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running authentication, then clears the util's objects queried for enrolled
        // fingerprints and keyguard state so the destroyed dialog keeps none of them.
        CancellationSignal signal = fingerprintUtil.c;
        if (signal != null) {
            signal.cancel();
            fingerprintUtil.c = null;
        }
        fingerprintUtil.b = null;
        fingerprintUtil.a = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled CancellationSignal stays cancelled, so clearing c makes the next onResume
        // create a new signal instead of reusing a dead one.
        CancellationSignal signal = fingerprintUtil.c;
        if (signal != null) {
            signal.cancel();
            fingerprintUtil.c = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When fingerprintUtil.b() returns false the dialog closes at once and no listener or
        // authentication is set up.
        if (!fingerprintUtil.b()) {
            dismiss();
            return;
        }
        FingerprintUtil.IFingerprintResultListener resultListener = new FingerprintUtil.IFingerprintResultListener() {

            // Set by d() and read by b(); a new listener is made on each resume, so the flag
            // starts false every time.
            public boolean fingerprintMismatched;

            @Override
            public void a(FingerprintManager.AuthenticationResult result) {
                // dismissAllowingStateLoss lets the dialog close even if the activity has already
                // saved its state; the listener is told only after the dismiss is requested.
                dismissAllowingStateLoss();
                listener.onAuthenticationSucceeded(result);
            }

            @Override
            public void b(int errMsgId, CharSequence str) {
                // Errors that arrive while the fragment is not resumed are dropped without
                // dismissing anything.
                if (!isResumed()) {
                    return;
                }

                // Any other error closes the dialog, and the alert with str follows only if a
                // mismatch was seen first: an error after one failed touch shows the alert, an
                // error with no prior mismatch closes silently.
                dismissAllowingStateLoss();

                if (!fingerprintMismatched) {
                    return;
                }

                DialogUtils.showAlertDialog((ZMActivity)getActivity(), str.toString(), R.string.zm_btn_ok);
            }

            @Override
            public void c(int helpMsgId, CharSequence str) {
                // Restores the default layout: title shown, password button hidden, button row
                // centered at full width with a full-width cancel button, then str shown in the
                // normal option color.
                titleText.setVisibility(View.VISIBLE);
                passwordButton.setVisibility(View.GONE);

                buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                buttonLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                buttonLayout.setLayoutParams(buttonLayoutParams);

                LinearLayout.LayoutParams cancelButtonLayoutParams = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
                cancelButtonLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                cancelButton.setLayoutParams(cancelButtonLayoutParams);

                descriptionText.setText(str);
                descriptionText.setTextColor(getResources().getColor(R.color.zm_setting_option));
                Context ctx = getContext();
                // The shake runs only while the fragment still has a context; the text and color
                // change above happen regardless.
                if (ctx != null) {
                    descriptionText.clearAnimation();
                    Animation shake = AnimationUtils.loadAnimation(ctx, R.anim.zm_shake);
                    descriptionText.startAnimation(shake);
                }
            }

            @Override
            public void d() {
                // Mirror of c(): title hidden, password button offered, buttons right-aligned at
                // wrap-content width, and the mismatch text shown in red with a shake.
                fingerprintMismatched = true;

                titleText.setVisibility(View.GONE);
                passwordButton.setVisibility(View.VISIBLE);

                buttonLayoutParams.gravity = Gravity.RIGHT;
                buttonLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                buttonLayout.setLayoutParams(buttonLayoutParams);

                LinearLayout.LayoutParams cancelButtonLayoutParams = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
                cancelButtonLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                cancelButton.setLayoutParams(cancelButtonLayoutParams);

                descriptionText.setText(R.string.zm_alert_fingerprint_mismatch_22438);
                descriptionText.setTextColor(Color.RED);

                Context ctx = getContext();
                if (ctx != null) {
                    descriptionText.clearAnimation();
                    Animation shake = AnimationUtils.loadAnimation(ctx, R.anim.zm_shake);
                    descriptionText.startAnimation(shake);
                }
            }
        };
        // Authenticate only when fingerprints are enrolled and the keyguard is secure
        if (fingerprintUtil.a()) {
            // Both flags stay false if their query throws, which skips authentication without
            // showing any error.
            boolean keyguardSecure = false;
            boolean hasEnrolledFingerprints = false;
            try {
                hasEnrolledFingerprints = fingerprintUtil.a.hasEnrolledFingerprints();
            } catch (Exception e) {}
            if (hasEnrolledFingerprints) {
                try {
                    keyguardSecure = fingerprintUtil.b.isKeyguardSecure();
                } catch (Exception e) {}
                if (keyguardSecure) {
                    // A signal left over from an earlier call is reused; after onPause it is null,
                    // so a new one is made here.
                    if (fingerprintUtil.c == null) {
                        fingerprintUtil.c = new CancellationSignal();
                    }
                    try {
                        // No crypto object, flags 0 and a null handler; resultListener reaches the
                        // framework through the FingerprintUtil$1 wrapper, and an exception is
                        // only logged, leaving the dialog open with no authentication running.
                        fingerprintUtil.a.authenticate(null, fingerprintUtil.c, 0, new FingerprintUtil$1(fingerprintUtil, resultListener), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Implemented by the host activity: onAuthenticationSucceeded is called from the success
     * callback and onUsePassword from the password button.
     */
    public interface FingerprintDialogListener {
        void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result);
        void onUsePassword();
    }

}
