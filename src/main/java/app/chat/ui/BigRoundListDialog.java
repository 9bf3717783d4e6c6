/*
 * Shows a rounded dialog with a title, an optional subtitle, a list and a close button, sized to
 * 90% of the screen width. Callers set title, subtitle, closeText, adapter, listener and
 * dismissOnItemClick before the dialog is first shown, because onCreate reads them once when it
 * builds the views. User actions go to the Callback. The close button and list clicks report first
 * and then dismiss. A cancel only reports, because the platform dismisses a cancelled dialog
 * itself.
 */
package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.zoom.R;

import us.zoom.androidlib.util.StringUtil;

public class BigRoundListDialog extends Dialog {

    public TextView closeButton;

    public String closeText;

    public View contentView;

    public BigRoundListDialog(Context context) {
        super(context, R.style.ZMDialog_Material_RoundRect_BigCorners);
        // The height limit comes from the screen height. For example, 1920 px gives (int)(1920 *
        // 0.67) = 1286.
        maxHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.67);
    }

    /**
     * onCancel reaches the callback only through the cancel listener set in onCreate. The close
     * button and item clicks call dismiss instead, so they do not trigger it.
     */
    public interface Callback {

        void onCancel();

        void onClose();

        void onItemSelected(int position);
    }

    public DialAdapter adapter;

    public int maxHeight = 500; // replaced in the constructor

    public ListView listView;

    public Callback listener;

    /**
     * When false, an item click only reports the position, and the dialog stays open.
     */
    public boolean dismissOnItemClick = true;

    public TextView subtitleView;

    public CharSequence subtitle;

    public TextView titleView;

    public CharSequence title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested after
        // the content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zm_big_round_list_dialog);
        contentView = findViewById(com.karumi.dexter.R.id.content);

        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        closeButton = findViewById(R.id.btn_close);
        if (closeText != null) {
            closeButton.setText(closeText);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                BigRoundListDialog.this.dismiss();
            }
        });

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                if (dismissOnItemClick) {
                    BigRoundListDialog.this.dismiss();
                }
            }
        });

        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        titleView.setText(title);
        if (subtitle == null) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(subtitle);
            // The subtitle is split into single characters before it is handed on to build the
            // accessibility description. Only this description differs from the visible text.
            subtitleView.setContentDescription(StringUtil.c(subtitle.toString().split(""), ","));
            subtitleView.setVisibility(View.VISIBLE);
        }

        // With no adapter set, the list shows no rows.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }

        Window window = getWindow();
        // set up the layout's width
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen gives a 972 px wide dialog.
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        window.setAttributes(params);

        Window win = getWindow();
        if (win != null) {
            // react to layout changes of the decor view
            final View decor = getWindow().getDecorView();
            // This listener is registered on each onCreate and receives this dialog, its decor
            // view and its window.
            decor.getViewTreeObserver().addOnGlobalLayoutListener(new WindowLayoutListener(this, decor, win));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title is kept so that onCreate can put it into the custom title view, since the
        // window title bar is removed.
        this.title = title;
    }
}
