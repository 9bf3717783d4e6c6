package app.account.ui;

import com.zipow.videobox.view.IMView;

import us.zoom.androidlib.app.ZMActivity;

/**
 * The activity that hosts the Zoom screens (the phone's error snackbar sits below its title bar): it shows the
 * IM view with its tabs, refreshes its view once a posted check finds it still active, and is told the phone
 * registration state.
 */
public abstract class MeetingEndHost extends ZMActivity {
    /** What refreshes the host's view. */
    public interface ViewController {
        void refresh();
    }

    public IMView imView;
    public ViewController viewController;
    public Runnable checkRunnable;

    /** Whether a touch on the host's dialog is consumed. */
    public abstract boolean handleTouch();

    public abstract void onPhoneRegistrationChecked(boolean registered);
}
