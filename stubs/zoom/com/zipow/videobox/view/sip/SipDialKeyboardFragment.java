/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.SipDialKeyboardFragment (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

public class SipDialKeyboardFragment extends us.zoom.androidlib.app.ZMDialogFragment {
    /** The input of the number being dialled. */
    public android.widget.EditText d0;
    public java.lang.Object dialogSource;
    public java.lang.Object listDialog;
    public static void A0(java.lang.Object p0, int p1) { }
    public boolean v0() { return false; }
    public void zm_requestPermissions(java.lang.String[] p0, int p1) { }
    public void D0(int p0) { }
    public void G0(java.lang.String p0) { }
    public void w0() { }
    public void updateCallFrom() { }
    public void setDialNumber(java.lang.String p0) { if (d0 != null) d0.setText(p0); }
    public static void onListDialogDismissed(com.zipow.videobox.view.sip.SipDialKeyboardFragment p0, java.lang.Object p1) { }
    /** The dial pad's view: the input of the number. */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        d0 = new android.widget.EditText(inflater.getContext());
        return d0;
    }
}
