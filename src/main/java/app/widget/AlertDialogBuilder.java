/*
 * Holds the settings for a ZMAlertDialog as plain public fields that callers fill in and dialog
 * code reads. The constructor sets the defaults, and setMessage keeps mode in step with the
 * message. The mode and itemClickListener fields are read by AlertItemClickListener when a list
 * row is clicked.
 */
package app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import com.brivivel.zoom.R;

import us.zoom.androidlib.widget.ZMAlertDialog;

public class AlertDialogBuilder {
    public boolean checkedItems;

    public Context context;

    /**
     * Kind of content: 0 by default and 1 once a non-null message is set. AlertItemClickListener
     * treats 3 as a single-choice list and 2 as a list whose click closes the dialog.
     */
    public int mode;

    public ZMAlertDialog alertDialog;

    public String title;

    public String message;

    public View view;

    public String positiveText;

    public String negativeText;

    public String neutralText;

    public boolean canceledOnTouchOutside;

    public DialogInterface.OnClickListener positiveListener;

    public DialogInterface.OnClickListener negativeListener;

    public DialogInterface.OnClickListener neutralListener;

    public DialogInterface.OnClickListener itemClickListener;

    public DialogInterface.OnDismissListener dismissListener;

    public CharSequence[] items;

    public ListAdapter adapter;

    public float dimAmount;

    public int themeId;

    public Insets insets;

    public View customView;

    public boolean hasCustomView;

    public int contentPadding;

    public boolean cancelable;

    public int checkedIndex;

    public int gravity;


    public boolean fullWidth;

    public boolean transparentBackground;

    /** 1: a message with one button. */
    public int dialogStyle;

    public int titleMaxLines;

    /** The title is drawn in the dialog's content with titleTextSize (sp) and titleTextColor. */
    public boolean customTitleStyle;

    public float titleTextSize;

    public int titleTextColor;

    public int titleStyle;

    /** Whether a button click closes the dialog. */
    public boolean autoDismiss = true;

    /** Whether a custom view keeps the spacing around it. */
    public boolean viewSpacingSpecified = true;

    public AlertDialogBuilder(Context context) {
        this.fullWidth = false;
        this.transparentBackground = false;
        this.dimAmount = 0.0f;
        this.contentPadding = 0;
        // -1 means no row starts checked, since list indices begin at 0.
        this.checkedIndex = -1;
        this.gravity = 0;
        this.themeId = R.style.ZMDialog_Material;
        this.cancelable = true;
        this.context = context;
        // Both cancel flags start true, so back presses and outside touches can close the dialog
        // unless a caller turns them off.
        this.canceledOnTouchOutside = true;
        this.mode = 0;
    }

    /**
     * A non-null message sets mode to 1. Passing null resets mode to 0 only while it is still 1,
     * so another mode is kept: with mode 3, setMessage(null) leaves it at 3.
     */
    public void setMessage(String message) {
        this.message = message;
        if (message != null) {
            this.mode = 1;
        } else if (this.mode == 1) {
            this.mode = 0;
        }
    }


    /**
     * Not static, so each Insets instance is tied to an enclosing builder.
     */
    public class Insets {
        public int bottom;

        public int left;

        public int right;

        public int top;
    }
}
