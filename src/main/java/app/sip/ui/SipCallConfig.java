package app.sip.ui;

/** Per-process state of the phone screens: in a meeting, call shown as a floating window, selected account. */
public class SipCallConfig {
    private static SipCallConfig instance;

    public boolean isInMeeting;
    public boolean switchedToWindow;
    public int selectedId;

    public static synchronized SipCallConfig getInstance() {
        if (instance == null) {
            instance = new SipCallConfig();
        }
        return instance;
    }

    /** Back to the state of no call: no window, no meeting. */
    public void reset() {
        isInMeeting = false;
        switchedToWindow = false;
    }

    /** Makes the account with this id the selected one; the page shows its calls. */
    public void selectAccount(app.sip.pbx.CallLogPage page, long delayMillis, int id) {
        selectedId = id;
        if (page != null) {
            page.refreshList();
        }
    }
}
