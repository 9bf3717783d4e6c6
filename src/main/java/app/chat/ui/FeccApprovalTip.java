/*
 * Shows an anchored tip with a message and an optional action button, built from the fragment's
 * arguments. Pressing the button dismisses the tip and reports the stored user id as approved to
 * the conference component manager. onCreateTip records userId from the arguments before onClick
 * can use it.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.component.ZMConfComponentMgr;

import app.fragment.TipFragment;
import app.widget.TipView;
import us.zoom.androidlib.util.StringUtil;

public class FeccApprovalTip extends TipFragment implements View.OnClickListener {
  public static final int DEFAULT_TYPE = 0;
  
  /**
   * Set in onCreateTip; onClick compares the clicked view against it.
   */
  public TextView actionView;
  
  public long userId;
  
  public void onClick(View view) {
    if (view == this.actionView) {
      dismiss();
      ZMConfComponentMgr.getInstance().sinkInFeccUserApproved(this.userId);
    } 
  }
  
  public TipView onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    // Without arguments, no tip view is produced.
    if (bundle == null)
      return null; 
    this.userId = bundle.getLong("userId");
    String message = bundle.getString("message");
    String buttonText = bundle.getString("button");
    int anchorId = bundle.getInt("anchor");
    int arrowDirection = bundle.getInt("arrowDirection");
    // A missing gravity defaults to -1 and a missing padding to 0. A missing anchor or arrow
    // direction reads as 0 through getInt.
    int gravity = bundle.getInt("gravity", -1);
    int padding = bundle.getInt("padding", 0);
    View contentView = inflater.inflate(R.layout.zm_fecc_message_button_tip, null);
    TextView textView = (TextView)contentView.findViewById(R.id.txtMessage);
    this.actionView = (TextView)contentView.findViewById(R.id.txtButton);
    if (this.actionView != null)
      this.actionView.setOnClickListener(this); 
    textView.setFocusable(false);
    textView.setText(message);
    if (StringUtil.m(buttonText)) {
      this.actionView.setVisibility(View.GONE);
    } else {
      this.actionView.setText(buttonText);
    } 
    // The anchor is looked up in the hosting activity's view tree, not in the inflated content.
    View anchor = getActivity().findViewById(anchorId);
    TipView tip = new TipView(context);
    tip.horizontalAlignment = gravity;
    // The padding argument becomes a vertical offset in pixels on the tip.
    tip.yOffsetPixels = padding;
    tip.addView(contentView);
    tip.setAnchor(anchor, arrowDirection);
    tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
    tip.setBorderColor(context.getResources().getColor(R.color.zm_message_tip_border));
    tip.setShadow(4.0F, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
    return tip;
  }
}
