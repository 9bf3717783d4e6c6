/*
 * Builds a floating tip from fragment arguments, with an optional title, a message and an optional
 * button, and anchors it to a view in the hosting activity. The button is stored so that clicking
 * it dismisses the tip.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.fragment.TipFragment;
import app.widget.TipView;

import com.brivivel.zoom.R;

import us.zoom.androidlib.util.StringUtil;

public class ButtonTipFragment extends TipFragment implements View.OnClickListener {
    public static final int defaultValue = 0;
    /**
     * Kept as a field so that onClick can tell the button apart from other clicked views.
     */
    public TextView buttonView;

    @Override
    public TipView onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        // Arguments must be set before creation. A missing gravity becomes -1 and a missing
        // padding becomes 0, while a missing anchor or arrowDirection falls back to
        // Bundle.getInt's default of 0.
        Bundle args = getArguments();
        String title = args.getString("title");
        String message = args.getString("message");
        String button = args.getString("button");
        int anchor = args.getInt("anchor");
        int arrowDirection = args.getInt("arrowDirection");
        int gravity = args.getInt("gravity", -1);
        // The "padding" argument is applied as the tip's vertical offset in pixels.
        int yOffset = args.getInt("padding", 0);
        View contentView = inflater.inflate(R.layout.zm_normal_message_button_tip, null);
        TextView titleView = (TextView) contentView.findViewById(R.id.txtTitle);
        TextView messageView = (TextView) contentView.findViewById(R.id.txtMessage);
        this.buttonView = (TextView) contentView.findViewById(R.id.txtButton);
        if (this.buttonView != null) {
            this.buttonView.setOnClickListener(this);
        }
        titleView.setFocusable(false);
        messageView.setFocusable(false);
        // A null or empty title hides its row instead of leaving blank space. The button is
        // handled the same way further down.
        if (StringUtil.isEmptyOrNull(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        if (StringUtil.isEmptyOrNull(button)) {
            this.buttonView.setVisibility(View.GONE);
        } else {
            this.buttonView.setText(button);
        }
        // The anchor id is resolved in the hosting activity's views, so the tip must be attached
        // to an activity when it is created.
        View anchorView = getActivity().findViewById(anchor);
        TipView tip = new TipView(context);
        tip.horizontalAlignment = gravity;
        tip.yOffsetPixels = yOffset;
        tip.addView(contentView);
        tip.setAnchor(anchorView, arrowDirection);
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_message_tip_border));
        // Shadow radius 4 with no x or y offset.
        tip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        return tip;
    }

    @Override
    public void onClick(View v) {
        // Only the button dismisses the tip.
        if (v == this.buttonView) {
            dismiss();
        }
    }
}
