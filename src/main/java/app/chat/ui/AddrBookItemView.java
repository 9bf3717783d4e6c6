/*
 * Renders one address book entry as a list row with a name, avatar, presence indicator, a status
 * or phone line, an alert bell and an optional call icon. bind stores the entry and then either
 * calls updateContent at once, or shows an offline presence and posts message 1, which calls
 * updateContent 150 ms later. updateContent asks the messenger held by PTApp for the buddy
 * matching the entry, and that record and the entry's flags decide which subviews are visible.
 * Taps on the call icon reach onClick and go to the listener set with setOnActionClickListner.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.BuddyNameUtil;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.AlertWhenAvailableHelper;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.PresenceStateView;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMEllipsisTextView;

/**
 * Display one buddy info from addr book
 */
public class AddrBookItemView extends LinearLayout implements View.OnClickListener {

    public ZMEllipsisTextView screenNameView;
    public AvatarView avatarView;
    public TextView customMessageView;
    public TextView waitApprovalView;
    public TextView emailView;
    public PresenceStateView presenceView;
    public ImageView bellView;
    public ImageView callView;
    /**
     * Set by bind. updateContent returns early while it is null, and onClick passes its value at
     * click time to the listener.
     */
    public IMAddrBookItem dataItem;
    public AddrBookActionListener actionListener;
    /**
     * Copied from bind. When a buddy record exists and this is true, updateContent shows the call
     * icon and takes the message line from m() instead of P().
     */
    public boolean showCall;
    public LinearLayout infoLayout;

    public AddrBookItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates the row layout into this view and caches its subviews. Registering this view on the
     * call icon is what routes its taps to onClick.
     */
    private void init(Context context) {
        View.inflate(getContext(), R.layout.zm_addrbook_item, this);

        screenNameView = (ZMEllipsisTextView) findViewById(R.id.txtScreenName);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        customMessageView = (TextView) findViewById(R.id.txtCustomMessage);
        waitApprovalView = (TextView) findViewById(R.id.waitApproval);
        emailView = (TextView) findViewById(R.id.email);
        presenceView = (PresenceStateView) findViewById(R.id.presenceStateView);
        bellView = (ImageView) findViewById(R.id.imgBell);
        callView = (ImageView) findViewById(R.id.imageCall);
        callView.setOnClickListener(this);
        infoLayout = (LinearLayout) findViewById(R.id.infoLayout);
        presenceView.b();
    }


    /**
     * Handles message 1 by calling updateContent on the looper of the thread that built the view.
     * bind packs its two flags into arg1 and arg2 as 1 or 0.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            if (msg.what == 1) {
                boolean isOnline = (msg.arg1 != 0);
                boolean hasPresence = (msg.arg2 != 0);
                updateContent();
            }
        }
    };

    /**
     * Ignores a null item. When e0() and hasGroup are both false, the row gets an offline
     * placeholder and a refresh 150 ms later. In every other case updateContent runs immediately.
     */
    public void bind(final IMAddrBookItem buddyItem, boolean isOnline,
                     boolean hasPresence, boolean hasGroup, boolean showCall) {
        if (buddyItem == null)
            return;

        // Assigned before setScreenName, which reads dataItem to choose its empty-state label.
        dataItem = buddyItem;
        this.showCall = showCall;

        setScreenName(BuddyNameUtil.getPedingDisplayName(buddyItem));

        // Cancels a refresh still queued from an earlier bind of this row, so only the latest
        // bind's refresh stays pending.
        handler.removeMessages(1);
        if (!buddyItem.e0() && !hasGroup) {
            // show the offline state until the delayed update
            PresenceStateView stateView = presenceView;
            // Writes the offline colour, icon and description straight into PresenceStateView's
            // fields. Which offline icon is used depends on d0.
            TextView presenceText = stateView.f_4;
            presenceText.setTextColor(presenceText.getResources().getColor(R.color.zm_mm_presence_offline));
            stateView.l.setImageResource(stateView.d0 ? R.drawable.zm_offline_ondark : R.drawable.zm_offline);
            stateView.l.setContentDescription(stateView.l.getResources().getString(R.string.zm_description_mm_presence_offline));
            Message msg = handler.obtainMessage(1, isOnline ? 1 : 0, hasPresence ? 1 : 0);
            handler.sendMessageDelayed(msg, 150);
        } else {
            updateContent();
        }

    }


    /**
     * Sets the name first. It then returns without touching the other subviews in edit mode, when
     * there is no messenger, or when there is no context.
     */
    public final void updateContent() {
        IMAddrBookItem buddyItem = dataItem;
        if (buddyItem == null)
            return;

        setScreenName(BuddyNameUtil.getPedingDisplayName(buddyItem));

        if (isInEditMode())
            return;

        PTApp app = PTApp.getInstance();
        ZoomMessenger zoomMessenger = app.getZoomMessenger();
        if (zoomMessenger == null)
            return;

        if (dataItem == null)
            return;

        if (getContext() == null)
            return;

        ZoomBuddy zoombuddy = zoomMessenger.getBuddyWithJID(dataItem.z());
        if (avatarView != null) {
            avatarView.f(dataItem.j());
        }

        if (showCall) {
            callView.setVisibility(View.VISIBLE);
        } else {
            callView.setVisibility(View.GONE);
        }

        // With no buddy record, the approval label is hidden and presence is made INVISIBLE, which
        // keeps its space. The phone line and call icon appear only when X() is true, n() is
        // non-null and StringUtil.m returns false for the number. In that case the call icon shows
        // even when showCall is false.
        if (zoombuddy == null) {
            waitApprovalView.setVisibility(View.GONE);

            String phoneNumber = "";
            boolean isLegitimate = false;

            if (dataItem.X() && dataItem.n() != null) {
                phoneNumber = dataItem.n().getDisplayPhoneNumber();
                isLegitimate = !StringUtil.m(phoneNumber);
            }

            if (isLegitimate) {
                callView.setVisibility(View.VISIBLE);
                customMessageView.setVisibility(View.VISIBLE);
                customMessageView.setText(phoneNumber);
            } else {
                callView.setVisibility(View.GONE);
                customMessageView.setVisibility(View.GONE);
            }

            presenceView.setVisibility(View.INVISIBLE);
            return;
        }

        // The bell is visible only while the alert helper reports the entry's z() as queued.
        boolean isInAlertLine = AlertWhenAvailableHelper.getInstance().isInAlertQueen(buddyItem.z());
        bellView.setVisibility(isInAlertLine ? View.VISIBLE : View.GONE);

        presenceView.setState(dataItem);

        // When d0() is true, the approval label is the only one of these three views shown.
        // Otherwise presence is shown unless b0(), x() or h0() is true.
        if (dataItem.d0()) {
            customMessageView.setVisibility(View.GONE);
            presenceView.setVisibility(View.GONE);
            waitApprovalView.setVisibility(View.VISIBLE);
        } else {
            waitApprovalView.setVisibility(View.GONE);
            if (!dataItem.b0() && !dataItem.x()
                    && !dataItem.h0()) {
                presenceView.setVisibility(View.VISIBLE);
            } else {
                presenceView.setVisibility(View.GONE);
            }
        }

        // A null or empty result from P() or m() hides the message line.
        String msg = dataItem.P();

        if (showCall) {
            msg = dataItem.m();
            callView.setVisibility(View.VISIBLE);
        } else {
            callView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(msg)) {
            customMessageView.setVisibility(View.GONE);
        } else {
            customMessageView.setVisibility(View.VISIBLE);
            customMessageView.setText(msg);
        }
    }

    public IMAddrBookItem getDataItem() {
        return dataItem;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.imageCall) {
            if (actionListener != null) {
                actionListener.onCallClicked(dataItem);
            }
        }

    }

    public void setOnActionClickListner(AddrBookActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * callback that invoke when user click action button in item view
     */
    public interface AddrBookActionListener {
        void onCallClicked(IMAddrBookItem item);
    }

    /**
     * Ignores null. The empty-state string id passed with the name is the my-notes label when b0()
     * is true. Otherwise it is the deactivated label for h() 1, the terminated label for h() 2,
     * and 0 in any other case.
     */
    public void setScreenName(CharSequence screenName) {
        if (screenName == null) {
            return;
        }

        int emptyStateId = 0;

        IMAddrBookItem item = dataItem;
        if (item != null && item.b0()) {
            emptyStateId = R.string.zm_mm_msg_my_notes_65147;
        } else if (item != null) {
            if (item.h() == 1) {
                emptyStateId = R.string.zm_lbl_deactivated_62074;
            } else if (item.h() == 2) {
                emptyStateId = R.string.zm_lbl_terminated_62074;
            }
        }
        // The cast needs a String; passing another CharSequence type throws ClassCastException.
        screenNameView.a((String) screenName, emptyStateId);
    }

}
