package app.sip.pbx;

/** Posted once the SIP tab shows: brings the phone screen's view to the top and gives it the focus. */
public class TabScrollTask implements Runnable {
    public final PhonePBXFragment fragment;

    public TabScrollTask(PhonePBXFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        android.view.View view = fragment.getView();
        if (view != null) {
            view.scrollTo(0, 0);
            view.requestFocus();
        }
    }
}
