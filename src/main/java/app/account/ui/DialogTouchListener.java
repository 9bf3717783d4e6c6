/*
 * Forwards every touch to the owner's handleTouch() and returns its result, so the owner decides
 * whether the event is consumed.
 */
package app.account.ui;

import android.view.MotionEvent;
import android.view.View;

public class DialogTouchListener implements View.OnTouchListener {
    public final MeetingEndHost owner;

    public DialogTouchListener(final MeetingEndHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.owner.handleTouch();
    }
}
