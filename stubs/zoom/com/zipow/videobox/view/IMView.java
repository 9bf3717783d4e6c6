/** Stand-in for the Zoom SDK class com.zipow.videobox.view.IMView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class IMView extends android.widget.LinearLayout {
    public us.zoom.androidlib.widget.segement.ZMSegmentTabLayout f0;
    /** The tabs' pager adapter. */
    public androidx.fragment.app.FragmentStatePagerAdapter k0;
    public IMView(android.content.Context context) {
        super(context);
    }
    public IMView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void m(java.lang.String p0) { }
    public static interface e_2 extends us.zoom.androidlib.util.IListener {
        default void X() { }
    }
    /** The dialog telling that a meeting or call could not be started, with the error code. */
    public static class f_2 extends us.zoom.androidlib.app.ZMDialogFragment {
        public static void s0(androidx.fragment.app.FragmentManager manager, java.lang.String tag, int errorCode) {
            f_2 dialog = new f_2();
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("errorCode", errorCode);
            dialog.setArguments(args);
            dialog.show(manager, tag);
        }
        @Override
        public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
            int code = getArguments() != null ? getArguments().getInt("errorCode") : 0;
            return new android.app.AlertDialog.Builder(getActivity()).setMessage("Error " + code)
                    .setPositiveButton(android.R.string.ok, null).create();
        }
    }
}
