/** Stand-in for the Zoom SDK class app.dialogs.VerifyCodeFragment (not served by any registry): only the members this app calls. */
package app.dialogs;

import android.widget.Button;
import android.widget.EditText;

import com.zipow.videobox.view.ZMVerifyCodeView;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The phone verification screen: a number, the six-digit code sent to it, the view that sends the code and the
 * confirm button (enabled by EnableButtonWatcher and VerifyCodeWatcher).
 */
public class VerifyCodeFragment extends ZMDialogFragment {
    public EditText phoneInput;
    public EditText codeInput;
    public ZMVerifyCodeView verifyView;
    public Button confirmButton;
}
