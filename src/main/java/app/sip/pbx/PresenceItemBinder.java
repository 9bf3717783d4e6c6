/*
 * Binds one shared-line user to a presence row in a recycler list. The constructor takes the
 * user's id, jid and line ids from the native handle once. Each bind then looks up the live user
 * again through getSipUser: the line manager's own record for the self row, or a shared user found
 * by the stored id for any other row. The self row shows the local name, messenger presence and
 * any active call. Other rows take presence and a preferred name from the buddy found by jid.
 * equals compares binders by user id only.
 */
package app.sip.pbx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.CmmSIPLine;
import com.zipow.videobox.sip.server.CmmSIPUser;
import com.zipow.videobox.sip.server.ISIPLineMgrAPI;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.PresenceStateView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.account.ui.sip.SipLineRecord;
import app.sip.ui.SipCallControl;
import app.sip.ui.SipCallManager;
import ui.recycler.loadmore.ItemAdapter;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;

public class PresenceItemBinder extends ItemBinder {

    /**
     * Marks the row of the current user: bind hides fast dial and shows the own name and presence,
     * and getSipUser asks the line manager directly instead of searching shared users.
     */
    public boolean isSelf;

    /**
     * Controls only whether the shared-group heading is visible above this row.
     */
    public boolean showHeader;

    public String userId;

    public String jid;

    /**
     * Filled once in the constructor with the a() value of each non-null line; as a set, it keeps
     * one copy of any repeated id.
     */
    public HashSet<String> lineIds = new HashSet<>();

    /**
     * hasEntry looks keys up here, and bind hides the bottom divider whenever the map holds any
     * entry.
     */
    public HashMap<String, String> nameByKey = new HashMap<>();

    public PresenceItemBinder(CmmSIPUser sipUser, boolean isSelf, boolean showHeader) {
        this.isSelf = isSelf;
        this.showHeader = showHeader;
        // A zero native handle means no backing object, so id, jid and line count fall back to
        // null, null and 0 instead of calling into native code.
        this.userId = sipUser.a == 0 ? null : sipUser.getIDImpl(sipUser.a);
        this.jid = sipUser.a == 0 ? null : sipUser.getJidImpl(sipUser.a);

        int lineCount = sipUser.a == 0 ? 0 : sipUser.getLineCountImpl(sipUser.a);
        if (lineCount > 0) {
            for (int i = 0; i < lineCount; i++) {
                // Lines that come back null are skipped rather than stored.
                CmmSIPLine line = sipUser.a(i);
                if (line != null) {
                    this.lineIds.add(line.a());
                }
            }
        }
    }

    public boolean hasEntry(String key) {
        // Keys that StringUtil.m rejects give false without a map lookup.
        if (StringUtil.m(key)) {
            return false;
        }
        return nameByKey.containsKey(key);
    }

    public CmmSIPUser getSipUser() {
        // The self row returns the line manager's a() result, or null when no line manager is
        // available.
        if (isSelf) {
            ISIPLineMgrAPI lineMgrApi = SipCallControl.getInstance().getLineMgrApi();
            return lineMgrApi != null ? lineMgrApi.a() : null;
        }
        SipCallControl sipCallControl = SipCallControl.getInstance();
        String id = this.userId;
        CmmSIPUser user = null;
        // An empty user id, a missing line manager or a zero handle all give null; a non-zero
        // shared-user handle is wrapped in a new CmmSIPUser on each call.
        if (!TextUtils.isEmpty(id)) {
            ISIPLineMgrAPI lineMgrApi = sipCallControl.getLineMgrApi();
            if (lineMgrApi != null && lineMgrApi.a != 0) {
                long sharedUserHandle = lineMgrApi.getSharedUserByIDImpl(lineMgrApi.a, id == null ? "" : id);
                if (sharedUserHandle != 0) {
                    user = new CmmSIPUser(sharedUserHandle);
                }
            }
        }
        return user;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void bind(ItemAdapter.ItemViewHolder holder, List<Object> payloads) {
        if (!(holder instanceof PresenceViewHolder)) {
            return;
        }
        PresenceViewHolder presenceViewHolder = (PresenceViewHolder) holder;
        Context context = presenceViewHolder.itemView.getContext();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) presenceViewHolder.userNameView.getLayoutParams();
        // The first adapter position gets a 31dp top margin and later rows get 13dp, converted to
        // device pixels; setting the params back makes the view lay itself out again.
        layoutParams.topMargin = UIUtil.dip2px(context, presenceViewHolder.getAdapterPosition() == 0 ? 31f : 13f);
        presenceViewHolder.userNameView.setLayoutParams(layoutParams);

        SipCallManager callManager = SipCallManager.getInstance();
        presenceViewHolder.groupNameView.setVisibility(this.showHeader ? View.VISIBLE : View.GONE);
        // The heading text is set on every bind, even when hidden, so a recycled holder always
        // carries the shared-group label.
        presenceViewHolder.groupNameView.setText(R.string.zm_sip_sla_shared_82852);
        presenceViewHolder.presenceView.setVisibility(View.VISIBLE);
        presenceViewHolder.userStatusView.setVisibility(View.VISIBLE);
        presenceViewHolder.fastDialButton.setVisibility(this.isSelf ? View.GONE : View.VISIBLE);

        // The divider shows only while nameByKey is empty; one entry is enough to hide it.
        int bottomDivider = this.nameByKey.size() > 0 ? View.GONE : View.VISIBLE;
        presenceViewHolder.bottomDivider.setVisibility(bottomDivider);

        CmmSIPUser sipUser = getSipUser();
        // The SIP user's name is the fallback for both branches below and may be null when no user
        // or handle is found.
        String userName = sipUser != null && sipUser.a != 0 ? sipUser.getUserNameImpl(sipUser.a) : null;
        if (this.isSelf) {
            String myName = PTApp.getInstance().getMyName();
            // If StringUtil.m rejects the local display name, the SIP user name is used instead.
            myName = StringUtil.m(myName) ? userName : myName;
            presenceViewHolder.userNameView.setPadding(0, 0, 0, 0);
            presenceViewHolder.userNameView.setText(presenceViewHolder.itemView.getContext().getString(R.string.zm_mm_msg_my_notes_65147, myName));

            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            // Without a messenger the presence view is set with zero state and zero status.
            if (zoomMessenger == null) {
                SipCallControl.getInstance().getLineRecord();
                presenceViewHolder.presenceView.a(0, 0);
            } else {
                presenceViewHolder.presenceView.a(zoomMessenger.getMyPresence(), zoomMessenger.getMyPresenceStatus());
            }

            CmmSIPCallItem activeCallItem = callManager.getActiveCallItem();
            // While a call is active, its display name replaces the device-type text in the status
            // line.
            if (activeCallItem != null) {
                String peerName = callManager.getCallDisplayName(activeCallItem);
                presenceViewHolder.userStatusView.setText(presenceViewHolder.itemView.getContext().getString(R.string.zm_sip_sla_on_call_82852, peerName));
            } else {
                // The device-type text is read after the presence view was updated above, so the
                // status reflects this bind's presence.
                presenceViewHolder.userStatusView.setText(presenceViewHolder.presenceView.getTxtDeviceTypeText());
            }
        } else {
            // A null jid skips the buddy lookup and takes the same path as a buddy that is not
            // found.
            IMAddrBookItem IMAddrBookItem = this.jid != null ? ZMBuddySyncInstance.getInsatance().getBuddyByJid(this.jid, true) : null;
            if (IMAddrBookItem == null) {
                CmmSIPUser user = this.getSipUser();
                CmmSIPLine line = user == null ? null : user.a(0);
                if (line != null) {
                    SipCallControl sipCallControl = SipCallControl.getInstance();
                    String lineId = line.a();
                    if (!TextUtils.isEmpty(lineId)) {
                        SipLineRecord entry = sipCallControl.linesByNumber.get(lineId);
                    }
                }
                // Without a buddy the presence view is reset with zeros, whatever the line lookup
                // found.
                presenceViewHolder.presenceView.a(0, 0);
            } else {
                presenceViewHolder.presenceView.setState(IMAddrBookItem);
                // The buddy's O() value replaces the SIP user name only when StringUtil.m accepts
                // it.
                if (!StringUtil.m(IMAddrBookItem.O())) {
                    userName = IMAddrBookItem.O();
                }
            }
            presenceViewHolder.userNameView.setPadding(0, 0, 0, 0);
            presenceViewHolder.userNameView.setText(userName);
            presenceViewHolder.userStatusView.setText(presenceViewHolder.presenceView.getTxtDeviceTypeText());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PresenceItemBinder)) {
            return false;
        }
        PresenceItemBinder binder = (PresenceItemBinder) obj;
        // Only userId is compared, through StringUtil.o; isSelf, showHeader and the line ids play
        // no part.
        return StringUtil.o(this.userId, binder.userId);
    }

    /**
     * Holder for presence rows. Row and fast-dial clicks share one listener, so every click goes to
     * callback.
     */
    public static class PresenceViewHolder extends ItemAdapter.ItemViewHolder {

        public TextView groupNameView;

        public TextView userNameView;

        public PresenceStateView presenceView;

        public TextView userStatusView;

        public ImageView fastDialButton;

        public View bottomDivider;

        public PresenceViewHolder(View item, Holder callback) {
            super(item);
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // The position is read at click time, so it follows the holder after moves
                        // and can be RecyclerView.NO_POSITION while the adapter has pending
                        // changes.
                        int position = getAdapterPosition();
                        callback.onItemClick(v, position);
                    }
                }
            };
            item.setOnClickListener(clickListener);
            presenceView = item.findViewById(R.id.presenceStateView);
            presenceView.b();
            groupNameView = item.findViewById(R.id.tv_group_name);
            userNameView = item.findViewById(R.id.tv_user_name);
            userStatusView = item.findViewById(R.id.tv_user_status);

            fastDialButton = item.findViewById(R.id.iv_fast_dial);
            fastDialButton.setOnClickListener(clickListener);
            bottomDivider = item.findViewById(R.id.bottom_divider);
        }
    }
}
