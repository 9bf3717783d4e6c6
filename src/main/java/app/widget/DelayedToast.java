/*
 * Holds what one toast needs and shows it when run, so it can be posted to a handler and shown
 * later.
 */
package app.widget;

import android.content.Context;
import android.widget.Toast;

/** A toast posted to show later: its text, duration (0 short, 1 long) and gravity. */
public class DelayedToast implements Runnable {
    public final Context context;
    public final String message;
    public final int duration;
    public final int gravity;

    public DelayedToast(Context context, String message, int duration, int gravity) {
        this.context = context;
        this.message = message;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(context, message, duration);
        // With zero x and y offsets, the toast sits exactly where gravity puts it.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
