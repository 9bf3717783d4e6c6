/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.AndroidAppUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class AndroidAppUtil {
    public static java.lang.String getExtensionFromMimeType(java.lang.String p0) { return null; }
    public static int p(java.lang.String p0) { return 0; }
    public static void G(java.lang.Object p0, us.zoom.androidlib.app.ZMActivity p1, java.lang.String[] p2, java.lang.String p3, java.lang.String p4, java.lang.Object p5) { }
    /** The apps that can send an SMS. */
    public static java.util.List<android.content.pm.ResolveInfo> B(android.content.Context p0) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:"));
        return p0.getPackageManager().queryIntentActivities(intent, 0);
    }
    /** Opens the SMS app to send the text to the numbers. */
    public static void H(android.content.pm.ResolveInfo p0, android.app.Activity p1, java.lang.String[] p2, java.lang.String p3) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:" + android.text.TextUtils.join(";", p2)));
        intent.putExtra("sms_body", p3);
        if (p0 != null && p0.activityInfo != null) {
            intent.setPackage(p0.activityInfo.packageName);
        }
        p1.startActivity(intent);
    }
    /** Copies the text to the clipboard. */
    public static void f(android.content.Context p0, java.lang.String p1) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) p0.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, p1));
        }
    }
    /** Calls the number. */
    public static void F(android.content.Context p0, java.lang.String p1) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_CALL, android.net.Uri.parse("tel:" + p1));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        p0.startActivity(intent);
    }
}
