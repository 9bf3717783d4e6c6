/*
 * Runnable that performs a click on the dialog fragment's clickView; a null clickView throws
 * NullPointerException.
 */
package app.sip.pbx;

public class ViewClickRunnable implements Runnable {
    public final SipCallDialogFragment target;

    public ViewClickRunnable(SipCallDialogFragment theTarget) {
        target = theTarget;
    }

    @Override
    public void run() {
        target.clickView.performClick();
    }
}
