/*
 * Shows a single full-width strip with a join or leave message, after a delay, under a tag equal
 * to its class name. showTip dismisses any tip already under that tag before showing the new one,
 * and showTipForJoin maps join or leave onto position 1 or 2. onCreateTip reads the message and
 * position back from the arguments and builds a flat TipView with no arrow and no border.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.fragment.TipFragment;
import app.widget.TipView;

import com.brivivel.zoom.R;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class JoinLeaveWaitTip extends TipFragment {

    public static void showTip(FragmentManager fm, String message, int position, long delayDuration) {
        // A null manager or an empty message shows nothing and leaves any current tip in place.
        if (!(fm == null || StringUtil.isEmptyOrNull(message))) {
            // Dismissing first means a new message replaces the one on screen instead of stacking
            // on top of it.
            dismissExisting(fm);
            Bundle args = new Bundle();
            args.putString("message", message);
            args.putInt("position", position);
            JoinLeaveWaitTip tip = new JoinLeaveWaitTip();
            tip.setArguments(args);
            tip.show(fm, JoinLeaveWaitTip.class.getName(), delayDuration);
        }
    }

    public static boolean dismissExisting(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        try {
            // Pending transactions run first so that a tip committed only just now can be found by
            // its tag. Any exception is ignored and the lookup still goes ahead.
            fm.executePendingTransactions();
        } catch (Exception e) {
        }
        // Uses the same class-name tag as showTip. Returns true only when a tip was found and
        // dismissed.
        TipFragment tip = (JoinLeaveWaitTip) fm.findFragmentByTag(JoinLeaveWaitTip.class.getName());
        if (tip != null) {
            tip.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public TipView onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.zm_join_leave_wait_tip, null);
        TextView messageView = (TextView) contentView.findViewById(R.id.txtMessage);
        // Position 2, the leave value used by showTipForJoin, applies when the layout lacks
        // txtMessage or no arguments are set. A null message is shown as empty text.
        int position = 2;
        Bundle args = getArguments();
        if (!(messageView == null || args == null)) {
            position = args.getInt("position");
            String message = args.getString("message");
            if (message == null) {
                message = "";
            }
            messageView.setText(message);
        }
        TipView tip = new TipView(context);
        // Shadow, border, arrow and corner rounding are all zeroed, so the tip draws as a plain
        // rectangle.
        tip.setShadow(0.0f, 0, 0, 0);
        tip.setBackgroundColor(-16777216);
        tip.setBorderColor(0);
        tip.setArrowSize(0, 0);
        tip.setCornerArcSize(0);
        tip.setOverlyingType(position);
        // The content spans the full display width, and its height comes from the
        // zm_padding_largest dimension.
        tip.addView(contentView, new ViewGroup.LayoutParams(UIUtil.getDisplayWidth(context), context.getResources().getDimensionPixelSize(R.dimen.zm_padding_largest)));
        return tip;
    }

    /**
     * A join uses position 1 and a leave uses position 2.
     */
    public static void showTipForJoin(FragmentManager fm, String message, long delayDuration, boolean joinNotLeave) {
        if (joinNotLeave) {
            showTip(fm, message, 1, delayDuration);
        } else {
            showTip(fm, message, 2, delayDuration);
        }
    }
}
