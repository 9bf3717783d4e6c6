package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Shared state of the app's delayed toasts (DelayedToast): the main-thread handler they are posted on and a toast's text view. */
public class RenameDialog {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static TextView toastView;
}
