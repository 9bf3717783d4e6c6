/*
 * Wraps the fragment's own view in a TipView that is at most 500 by 300 dp and never larger than
 * the display. If the arguments carry a positive anchorId, it attaches the tip to that view in the
 * activity so the tip is placed against it.
 */
package app.audio.autoconnect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.fragment.TipFragment;
import app.widget.TipView;
import us.zoom.androidlib.util.UIUtil;

public class AnchoredTipFragment extends TipFragment {
    public int anchorId = 0;

    @Override
    public TipView onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState)
    {
        // Returns null while the fragment has no view yet, so no tip is built.
        Object view = this.getView();
        if (view == null) {
            return (TipView) null;
        } else {
            // Both limits are in pixels: on a display narrower than 500 dp, the width becomes the
            // display width.
            int dialogWidth = UIUtil.dip2px(context, 500.0F);
            int displayWidth = UIUtil.getDisplayWidth(context);
            if (displayWidth < dialogWidth) {
                dialogWidth = displayWidth;
            }

            int dialogHeight = UIUtil.dip2px(context, 300.0F);
            // displayWidth is reused here to hold the display height.
            displayWidth = UIUtil.getDisplayHeight(context);
            if (displayWidth < dialogHeight) {
                dialogHeight = displayWidth;
            }

            ((View) view).setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, dialogHeight));
            TipView tipView = new TipView(context);
            tipView.setBackgroundColor(-263173);
            tipView.setArrowSize(UIUtil.dip2px(context, 30.0F), UIUtil.dip2px(context, 11.0F));
            tipView.setCornerArcSize(0);
            tipView.addView((View) view);
            Bundle args = getArguments();
            anchorId = args.getInt("anchorId", 0);
            if (anchorId > 0) {
                View anchorView = getActivity().findViewById(anchorId);
                // Only relays out when the anchor changes; an anchorId of 0 or a view that cannot
                // be found leaves the tip unanchored.
                if (anchorView != null && tipView.anchorView != anchorView) {
                    tipView.anchorView = anchorView;
                    tipView.anchorMode = 1;
                    tipView.updateLayout();
                }
            }

            return tipView;
        }
    }
}
