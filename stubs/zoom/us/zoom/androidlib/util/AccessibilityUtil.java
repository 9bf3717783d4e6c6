/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.AccessibilityUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityUtil {
    /** Whether accessibility (touch exploration) is on. */
    public static boolean e(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static boolean isSpokenFeedbackEnabled(Context context) {
        return e(context);
    }

    /** Announces the text on the view, only when accessibility is on unless forced. */
    public static void b(View view, String text, boolean force) {
        announceForAccessibility(view, text, force);
    }

    public static void announceForAccessibility(View view, CharSequence text, boolean force) {
        if (view != null && text != null && (force || e(view.getContext()))) {
            view.announceForAccessibility(text);
        }
    }

    /** Announces the string resource on the view. */
    public static void a(View view, int textId) {
        if (view != null) {
            announceForAccessibility(view, view.getContext().getString(textId), false);
        }
    }
}
