/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMAlertDialog (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.widget.AlertDialogBuilder;

/** A plain dialog laid out from the app's AlertDialogBuilder: title, message or view, list, and up to three buttons. */
public class ZMAlertDialog extends android.app.Dialog {
    /** The settings this dialog was built from. */
    public AlertDialogBuilder f;
    /** The context the dialog was created with. */
    protected Context q0;

    public ZMAlertDialog(Context context) {
        super(context);
        this.q0 = context;
        this.f = new AlertDialogBuilder(context);
    }

    public ZMAlertDialog(Context context, int theme) {
        super(context, theme);
        this.q0 = context;
        this.f = new AlertDialogBuilder(context);
    }

    public ZMAlertDialog(AlertDialogBuilder params, int theme) {
        super(params.context, theme);
        this.q0 = params.context;
        this.f = params;
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        if (params.dismissListener != null) {
            setOnDismissListener(params.dismissListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (f == null) {
            return;
        }
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (f.title != null) {
            // the dialog's theme draws no window title: the title shows as the first line
            TextView title = new TextView(context);
            title.setText(f.title);
            if (f.customTitleStyle) {
                if (f.titleTextSize > 0) {
                    title.setTextSize(f.titleTextSize);
                }
                title.setTextColor(f.titleTextColor);
            }
            root.addView(title);
        }
        if (f.message != null) {
            TextView message = new TextView(context);
            message.setText(f.message);
            root.addView(message);
        }
        View content = f.customView != null ? f.customView : f.view;
        if (content != null && content.getParent() == null) {
            root.addView(content);
        }
        if (f.adapter != null || f.items != null) {
            ListView list = new ListView(context);
            list.setAdapter(f.adapter != null ? f.adapter
                    : new android.widget.ArrayAdapter<>(context, android.R.layout.simple_list_item_1, f.items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (f.itemClickListener != null) {
                    f.itemClickListener.onClick(this, position);
                }
                dismiss();
            });
            root.addView(list);
        }
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, f.negativeText, f.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, f.neutralText, f.neutralListener, DialogInterface.BUTTON_NEUTRAL);
        addButton(buttons, f.positiveText, f.positiveListener, DialogInterface.BUTTON_POSITIVE);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addButton(LinearLayout parent, String text, final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setTag(which); // BUTTON_POSITIVE is -1, View.NO_ID: no id finds it
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
        parent.addView(button);
    }

    /** Sets the text and listener of the button (DialogInterface.BUTTON_POSITIVE / NEGATIVE / NEUTRAL). */
    public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        String label = text == null ? null : text.toString();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            f.positiveText = label;
            f.positiveListener = listener;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            f.negativeText = label;
            f.negativeListener = listener;
        } else {
            f.neutralText = label;
            f.neutralListener = listener;
        }
    }

    /** The button for DialogInterface.BUTTON_POSITIVE / NEGATIVE / NEUTRAL, null before the dialog is shown. */
    public Button b(int which) {
        View view = getWindow().getDecorView().findViewWithTag(which);
        return view instanceof Button ? (Button) view : null;
    }

    /** Builder: title, message, buttons, then a() creates the dialog. */
    public static class b_2 {
        public AlertDialogBuilder a;

        public b_2(Context context) {
            this.a = new AlertDialogBuilder(context);
        }

        public b_2 e(int titleId) {
            a.title = a.context.getString(titleId);
            return this;
        }

        public b_2 b(int messageId) {
            a.setMessage(a.context.getString(messageId));
            return this;
        }

        public b_2 c(int textId, DialogInterface.OnClickListener listener) {
            a.negativeText = a.context.getString(textId);
            a.negativeListener = listener;
            return this;
        }

        public b_2 d(int textId, DialogInterface.OnClickListener listener) {
            a.positiveText = a.context.getString(textId);
            a.positiveListener = listener;
            return this;
        }

        public ZMAlertDialog a() {
            ZMAlertDialog dialog = new ZMAlertDialog(a, a.themeId);
            a.alertDialog = dialog;
            return dialog;
        }
    }
}
