/** Stand-in for the Zoom SDK class com.zipow.videobox.util.DialogUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class DialogUtils {
    /** The title of a participant's menu: the name (the avatar, a drawable id or picture path, is not drawn). */
    public static android.view.View createAvatarDialogTitleView(androidx.fragment.app.FragmentActivity p0, java.lang.String p1, java.lang.Object p2) {
        android.widget.TextView title = new android.widget.TextView(p0);
        title.setText(p1);
        title.setTextSize(18f);
        return title;
    }
    public static java.lang.Object createListViewDialogTitleView(android.content.Context p0, java.lang.String[] p1, java.lang.String p2) { return null; }
    /** A dialog with a title, a message and three buttons. */
    public static android.app.Dialog createVerticalActionDialog(android.content.Context p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, android.content.DialogInterface.OnClickListener p4, java.lang.String p5, android.content.DialogInterface.OnClickListener p6, java.lang.String p7, android.content.DialogInterface.OnClickListener p8) {
        return new android.app.AlertDialog.Builder(p0).setTitle(p1).setMessage(p2)
                .setPositiveButton(p3, p4).setNeutralButton(p5, p6).setNegativeButton(p7, p8).create();
    }
    public static void showAlertDialog(us.zoom.androidlib.app.ZMActivity p0, java.lang.String p1, int p2) {
        if (p0 != null && !p0.isFinishing()) {
            new android.app.AlertDialog.Builder(p0).setMessage(p1).setPositiveButton(p2, null).show();
        }
    }
    public static void showAlertDialog(us.zoom.androidlib.app.ZMActivity p0, java.lang.String p1, java.lang.String p2, int p3, int p4, boolean p5, android.content.DialogInterface.OnClickListener p6, android.content.DialogInterface.OnClickListener p7) {
        if (p0 != null && !p0.isFinishing()) {
            new android.app.AlertDialog.Builder(p0).setTitle(p1).setMessage(p2).setCancelable(p5)
                    .setPositiveButton(p3, p6).setNegativeButton(p4, p7).show();
        }
    }
}
