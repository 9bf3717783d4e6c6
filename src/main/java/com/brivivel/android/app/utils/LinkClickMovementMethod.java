/*
 * Makes ClickableSpans in a TextView respond to taps: each touch is mapped to a character offset,
 * a press highlights the span under it as a selection, and a release calls its onClick. Touches
 * that hit no link are not consumed, so the view's parent can handle them.
 */
package com.brivivel.android.app.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Enables clickable spans and single target in textView.
 */
public class LinkClickMovementMethod extends BaseMovementMethod {
    /**
     * Created lazily on first request; one instance serves every TextView because it keeps no
     * per-view state.
     */
    private static LinkClickMovementMethod instance;

    public static LinkClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkClickMovementMethod();
        }
        return instance;
    }

    /**
     * Makes the textView's ClickableSpans clickable.
     */
    public static void setTextViewLinkClickable(TextView textView) {
        textView.setMovementMethod(LinkClickMovementMethod.getInstance());
        // setMovementMethod turns clickable and long-clickable on; switching them back off lets
        // touches that hit no link reach the parent.
        textView.setClickable(false);
        textView.setLongClickable(false);
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // Moves and cancels are not handled and return false.
        if (event.getActionMasked() != MotionEvent.ACTION_UP &&
            event.getActionMasked() != MotionEvent.ACTION_DOWN)
            return false;

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates by removing padding and adding the
        // scroll offset.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

        if (link.length > 0) {
            // Only the first span at that offset is used when several overlap.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                link[0].onClick(widget);
            } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                Selection.setSelection(buffer,
                        buffer.getSpanStart(link[0]),
                        buffer.getSpanEnd(link[0]));
            }
            return true;
        } else {
            // Touching outside any link clears an earlier highlight.
            Selection.removeSelection(buffer);
        }

        return false;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }
}
