/*
 * Shows a message tip as a TipFragment. The static helpers put the title, message, icon, anchor
 * and arrow direction into the argument Bundle under string keys, then show the fragment under a
 * tag. Other helpers find the fragment by that tag to test for it or dismiss it. onCreateTip reads
 * the same keys back to build a TipView from the message layout, attached to the anchor view in
 * the host activity. The keys written in showTip and read in onCreateTip must match.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;

import app.fragment.TipFragment;
import app.widget.TipView;
import us.zoom.androidlib.util.StringUtil;

public class MessageTipFragment extends TipFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns false when no fragment has the tag; the cast throws ClassCastException if the tag
     * belongs to another fragment type.
     */
    public static boolean dismissTip(FragmentManager fragmentManager, String tag) {
        MessageTipFragment fragment = (MessageTipFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragment.dismiss();
            return true;
        } else {
            return false;
        }
    }

    public static boolean isTipShowing(FragmentManager fragmentManager, String tag) {
        MessageTipFragment fragment = (MessageTipFragment) fragmentManager.findFragmentByTag(tag);
        return fragment != null;
    }

    /**
     * Anchored tip with no icon and no delay; icon 0 makes onCreateTip hide the icon view.
     */
    public static void showAnchoredTip(FragmentManager fragmentManager, String tag, String title, String message, int anchor, int arrowDirection) {
        showTip(fragmentManager, tag, title, message, 0, anchor, arrowDirection, 0L);
    }

    public static void showTip(
            FragmentManager fragmentManager,
            String tag,
            String title,
            String message,
            int icon,
            int anchor,
            int arrowDirection,
            long delayMillis
    ) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("icon", icon);
        args.putInt("anchor", anchor);
        args.putInt("arrowDirection", arrowDirection);
        MessageTipFragment fragment = new MessageTipFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, tag, delayMillis);
    }

    /**
     * Passes DEFAULT_VALUE (0) for icon, anchor and arrow direction, so no icon is shown and no
     * title is set.
     */
    public static void showMessageTip(FragmentManager fragmentManager, String tag, String title, String message, long delayMillis) {
        showTip(fragmentManager, tag, null, message, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, delayMillis);
    }

    @Override
    public TipView onCreateTip(
            Context context,
            LayoutInflater inflater,
            Bundle arguments
    ) {
        Bundle args = getArguments();
        String title = args.getString("title");
        String message = args.getString("message");
        int icon = args.getInt("icon");
        int anchor = args.getInt("anchor");
        int arrowDirection = args.getInt("arrowDirection");
        // showTip never puts autoFocus, so fragments it creates get the default true.
        mAutoFocus = args.getBoolean("autoFocus", true);

        // Inflated with a null parent because the TipView adds it as a child below.
        View contentView = inflater.inflate(R.layout.zm_normal_message_tip, null);
        TextView titleView = (TextView) contentView.findViewById(R.id.txtTitle);
        TextView messageView = (TextView) contentView.findViewById(R.id.txtMessage);
        ImageView iconView = (ImageView) contentView.findViewById(R.id.imgIcon);
        titleView.setFocusable(false);
        messageView.setFocusable(false);
        if (StringUtil.m(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        // Only positive resource ids set an image; 0 or a negative id hides the icon view.
        if (icon > 0) {
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }


        // The anchor id is looked up in the host activity, so the fragment must be attached when
        // this runs.
        View view = getActivity().findViewById(anchor);
        TipView tip = new TipView(context);
        tip.addView(contentView);

        contentView.setFocusable(false);
        tip.setAnchor(view, arrowDirection);
        tip.setFocusable(false);
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_message_normal_tip_border));
        tip.setShadow(4.0F, DEFAULT_VALUE, DEFAULT_VALUE, context.getResources().getColor(R.color.zm_message_tip_shadow));
        return tip;
    }
}
