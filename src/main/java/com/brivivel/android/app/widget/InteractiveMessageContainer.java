/*
 * A frame that wraps one text view, its first child once inflation finishes, and decides whether
 * touches select text or follow links. While the text is selectable, the frame claims every touch.
 * It passes each touch to a long-press detector that turns selection mode on, turns the mode off
 * on up or cancel, and then forwards the event to the text view. The two enable methods choose the
 * text view's movement method from both flags, using CombinedMovementMethod when links and
 * selection are both on. The optional listener hears only real changes of mode. Both enable
 * methods read textView, so they need onFinishInflate to have run.
 */
package com.brivivel.android.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivel.android.app.utils.LinkClickMovementMethod;

public class InteractiveMessageContainer extends FrameLayout {
    private TextView textView;
    private final GestureDetector gestureDetector;
    /**
     * Remembered so that enableTextSelection can restore or combine link handling without being
     * told again.
     */
    private boolean linksClickable;
    /**
     * Changed only through switchSelectionState, so the listener always sees each flip exactly
     * once.
     */
    private boolean isInTextSelectionMode;
    private TextSelectionListener selectionListener;

    public InteractiveMessageContainer(Context context) {
        this(context, null);
    }

    public InteractiveMessageContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractiveMessageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The detector only receives events passed in from handleTextViewTouch, so a long press
        // can start selection mode only while the text is selectable.
        gestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                setTextSelectionMode(InteractiveMessageContainer.this, true);
            }
        });
    }

    /**
     * Called from onTouchEvent once onInterceptTouchEvent has claimed the gesture. Returns false without using the
     * event when there is no text view or its text is not selectable, so the frame's default
     * handling decides.
     */
    private boolean handleTextViewTouch(MotionEvent event) {
        if(textView == null || !textView.isTextSelectable()) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        // Up or cancel ends the gesture and turns the mode off. For example, a long press then a
        // lift notifies true and then false.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            switchSelectionState(false);
        }
        // The text view's own handling decides whether the frame reports the event as consumed.
        return textView.dispatchTouchEvent(event);
    }

    private void notifyTextSelectionChanged() {
        if(selectionListener != null) {
            selectionListener.onTextSelection(isInTextSelectionMode);
        }
    }

    private void switchSelectionState(boolean selectionEnabled) {
        // Calls that repeat the current state return without notifying.
        if(isInTextSelectionMode != selectionEnabled) {
            isInTextSelectionMode = selectionEnabled;
            notifyTextSelectionChanged();
        }
    }

    private void useCombinedMovementMethod() {
        // Both singletons are wrapped, so links stay tappable while the arrow-key method keeps
        // selection working.
        textView.setMovementMethod(new CombinedMovementMethod(LinkClickMovementMethod.getInstance(), (ArrowKeyMovementMethod) ArrowKeyMovementMethod.getInstance()));
    }

    /**
     * There are four cases: links with selectable text use the combined method, links alone use
     * the link helper, selection alone uses ArrowKeyMovementMethod, and neither case removes the
     * movement method.
     */
    public void enableClickableLinks(boolean clickable) {
        linksClickable = clickable;
        if(clickable) {
            if(textView.isTextSelectable()) {
                useCombinedMovementMethod();
            } else {
                LinkClickMovementMethod.setTextViewLinkClickable(textView);
            }
        } else {
            if(textView.isTextSelectable()) {
                textView.setMovementMethod(ArrowKeyMovementMethod.getInstance());
            } else {
                textView.setMovementMethod(null);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void enableTextSelection(boolean selectable) {
        if(selectable) {
            textView.setTextIsSelectable(true);
            // Only the links-plus-selection case needs the combined method. Otherwise the method
            // set by setTextIsSelectable is left in place.
            if(linksClickable) {
                useCombinedMovementMethod();
            }
        } else {
            textView.setTextIsSelectable(false);
            // Turning selection off also drops any touch listener and forces the mode off,
            // notifying if it was on.
            textView.setOnTouchListener(null);
            switchSelectionState(false);
            if(linksClickable) {
                LinkClickMovementMethod.setTextViewLinkClickable(textView);
            }
        }
    }

    /**
     * Called by the long-press callback to enter selection mode.
     */
    public static void setTextSelectionMode(InteractiveMessageContainer view, boolean isSelectionModeEnabled) {
        view.switchSelectionState(isSelectionModeEnabled);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Assumes the first child is a TextView, otherwise the cast fails. With no child, textView
        // is null and touches fall to the frame's default handling.
        this.textView = (TextView) getChildAt(0);
        isInTextSelectionMode = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from ACTION_DOWN takes the whole gesture, so the text view receives it
        // only through handleTextViewTouch.
        return (textView != null && textView.isTextSelectable()) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTextViewTouch(event) || super.onTouchEvent(event);
    }

    public void setTextSelectionListener(TextSelectionListener listener) {
        selectionListener = listener;
    }

    public interface TextSelectionListener {
        void onTextSelection(boolean selectionModeEnabled);
    }

    /**
     * Forwards each callback to both the link method and the arrow-key method. Results are joined
     * with a non-short-circuit | so the arrow-key method always runs, even when the link method
     * already handled the event.
     */
    public static class CombinedMovementMethod implements MovementMethod {
        public final LinkClickMovementMethod linkMethod;
        public final ArrowKeyMovementMethod arrowKeyMethod;

        public CombinedMovementMethod(LinkClickMovementMethod linkMethod, ArrowKeyMovementMethod arrowKeyMethod) {
            this.linkMethod = linkMethod;
            this.arrowKeyMethod = arrowKeyMethod;
        }

        public final boolean isLinkTouch(TextView widget, MotionEvent event) {
            // Grouped as (down and no selection) or up. A down while text is already selected
            // therefore skips the link method, but every up reaches it.
            return event.getAction() == MotionEvent.ACTION_DOWN && !widget.hasSelection() || event.getAction() == MotionEvent.ACTION_UP;
        }

        @Override
        public boolean canSelectArbitrarily() {
            return arrowKeyMethod.canSelectArbitrarily() || linkMethod.canSelectArbitrarily();
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            linkMethod.initialize(widget, text);
            arrowKeyMethod.initialize(widget, text);
        }

        @Override
        public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
            // The && keeps the link method from seeing motion that fails isLinkTouch.
            boolean handledTouch = isLinkTouch(widget, event) && linkMethod.onGenericMotionEvent(widget, text, event);
            return arrowKeyMethod.onGenericMotionEvent(widget, text, event) | handledTouch;
        }

        @Override
        public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
            boolean handledLink = linkMethod.onKeyDown(widget, text, keyCode, event);
            return arrowKeyMethod.onKeyDown(widget, text, keyCode, event) | handledLink;
        }

        @Override
        public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
            boolean handledLink = linkMethod.onKeyOther(view, text, event);
            return arrowKeyMethod.onKeyOther(view, text, event) | handledLink;
        }

        @Override
        public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
            boolean handledLink = linkMethod.onKeyUp(widget, text, keyCode, event);
            return arrowKeyMethod.onKeyUp(widget, text, keyCode, event) | handledLink;
        }

        @Override
        public void onTakeFocus(TextView widget, Spannable text, int direction) {
            linkMethod.onTakeFocus(widget, text, direction);
            arrowKeyMethod.onTakeFocus(widget, text, direction);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
            boolean isLinkTouch = isLinkTouch(widget, event) && linkMethod.onTouchEvent(widget, text, event);
            return arrowKeyMethod.onTouchEvent(widget, text, event) | isLinkTouch;
        }

        @Override
        public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
            boolean isLinkTouch = isLinkTouch(widget, event) && linkMethod.onTrackballEvent(widget, text, event);
            return arrowKeyMethod.onTrackballEvent(widget, text, event) | isLinkTouch;
        }
    }
}
