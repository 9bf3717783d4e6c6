/** Stand-in for the Zoom SDK class us.zoom.androidlib.material.ZMViewPagerBottomSheetDialog (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.material;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog laid out at the bottom of the screen with a peek height and a full (expanded) height. */
public class ZMViewPagerBottomSheetDialog extends AppCompatDialog {
    /** Whether onCreate has run (the window can be sized). */
    public boolean e0;
    /** The peek height in px. */
    public int f0;
    /** The expanded height in px. */
    public int g0;
    /** The dialog's window once created. */
    public Window h0;

    public ZMViewPagerBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h0 = getWindow();
        e0 = h0 != null;
        d();
    }

    /** Applies the peek height to the window. */
    public void d() {
        if (h0 != null && f0 > 0) {
            h0.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, g0 > 0 ? g0 : f0);
            h0.setGravity(android.view.Gravity.BOTTOM);
        }
    }
}
