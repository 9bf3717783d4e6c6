/*
 * Action dialog that shows the zm_sip_pop layout and keeps its message TextView in messageView.
 */
package app.sip.pbx;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.account.ui.AppContext2;
import app.widget.ActionDialog;

import com.brivivel.zoom.R;

public class SipPopup extends ActionDialog {
    public TextView messageView;

    public SipPopup(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
        LayoutInflater inflater = (LayoutInflater) AppContext2.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the application context yields no inflater, no content is set and messageView stays
        // null.
        if (inflater != null) {
            View view = inflater.inflate(R.layout.zm_sip_pop, null);
            setContentView(view);
            messageView = view.findViewById(R.id.tvMsg);
        }
        // A ColorDrawable created with no color is fully transparent.
        setBackgroundDrawable(new ColorDrawable());
    }
}
