/*
 * Represents one waiting-room user as a list row and handles its actions. The constructor copies
 * name, node id and small picture path from a CmmUser; bindView inflates or reuses the row, fills
 * avatar, admit button and attention icon from live ConfMgr state, and registers this object for
 * the button's click and the row's long click. A button tap sends user command 43 for the node id;
 * a long click by a host or co-host opens a one-entry dialog that sends command 30.
 */
package app.chat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.widget.ActionItem;
import app.widget.AlertDialogBuilder;
import app.widget.ItemList;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmAttentionTrackMgr;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.view.AvatarView;

import us.zoom.androidlib.widget.ZMAlertDialog;

public class WaitingListItem implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Reassigned on every bindView, so it refers to the button of the view most recently bound for
     * this item.
     */
    public Button adminButton;

    public String name;
    public String picPath;
    public long nodeId;

    public WaitingListItem(CmmUser user) {
        // A null user leaves name and picture path null and node id 0.
        if (user != null) {
            this.name = user.getScreenName();
            user.getUserFBID();
            this.nodeId = user.getNodeId();
            this.picPath = user.getSmallPicPath();
        }
    }

    public View bindView(Context context, View view) {
        // Rows with any other tag were built from another layout and are replaced.
        if (view == null || !"waitinglist".equals(view.getTag())) {
            view = View.inflate(context, R.layout.zm_waitinglist_item, null);
            view.setTag("waitinglist");
        }

        AvatarView img_photo = view.findViewById(R.id.avatarView);
        TextView txtScreenName = view.findViewById(R.id.txtScreenName);
        adminButton = view.findViewById(R.id.btnAdmin);
        ImageView imgAttentionMode = view.findViewById(R.id.imgAttention);

        txtScreenName.setText(name);

        // In the layout editor ConfMgr is not consulted, so only the name is filled.
        if (!view.isInEditMode()) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmUser cmmUser = confMgr.getUserById(nodeId);

            AvatarView.a avatarData = new AvatarView.a();
            avatarData.b = avatarData.c = name;

            // The avatar is applied only when ConfMgr still knows the node id; call-in-only and
            // H.323 users get a fixed drawable with c cleared, others get the stored picture path.
            if (cmmUser != null) {
                if (cmmUser.isPureCallInUser()) {
                    avatarData.d = R.drawable.avatar_phone_green;
                    avatarData.c = null;
                } else if (cmmUser.isH323User()) {
                    avatarData.d = R.drawable.zm_h323_avatar;
                    avatarData.c = null;
                } else {
                    avatarData.a = picPath;
                }

                img_photo.f(avatarData);
            }

            boolean canMoveFromWaitingRoom;
            CmmConfContext confContext = confMgr.getConfContext();
            // The button shows only when silent mode is supported; its label is admit when
            // entry-time waiting is supported, and leave silent mode otherwise.
            if (confContext != null && confContext.isMeetingSupportSilentMode()) {
                adminButton.setVisibility(View.VISIBLE);
                canMoveFromWaitingRoom = confContext.supportPutUserinWaitingListUponEntryFeature();
                adminButton.setText(canMoveFromWaitingRoom ? context.getString(R.string.zm_btn_admit) : context.getString(R.string.zm_mi_leave_silent_mode));
            } else {
                adminButton.setVisibility(View.GONE);
            }

            CmmUser myself = confMgr.getMyself();

            boolean isAttentionOn = false;
            CmmAttentionTrackMgr attentionMgr = confMgr.getAttentionTrackAPI();
            ShareSessionMgr shareSessionMgr = confMgr.getShareObj();

            if (shareSessionMgr != null) {
                isAttentionOn = shareSessionMgr.getShareStatus() == 3 || shareSessionMgr.getShareStatus() == 2;
            }
            // The icon becomes INVISIBLE, keeping its space, only when tracking is enabled, the
            // share status is 2 or 3 and the local user is host, co-host or breakout moderator;
            // otherwise it is GONE.
            if (attentionMgr != null && attentionMgr.isConfAttentionTrackEnabled() && isAttentionOn && myself != null &&
                    (myself.isHost() || myself.isCoHost() || myself.isBOModerator())) {
                imgAttentionMode.setVisibility(View.INVISIBLE);
            } else {
                imgAttentionMode.setVisibility(View.GONE);
            }
        }

        // Set on every bind, so a recycled view's listeners point at the item bound last.
        view.setOnLongClickListener(this);
        adminButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAdmin) {
            ConfMgr.getInstance().handleUserCmd(43, nodeId);
        }
    }

    @Override
    public boolean onLongClick(View view) {

        // Every path returns false, so the long click is never reported as consumed.
        if (view == null) {
            return false;
        }

        Context context = view.getContext();
        if (context == null) {
            return false;
        }

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        // The dialog is offered when there is no conference context or either feature flag holds,
        // and then only to a host or co-host.
        if (confContext == null || confContext.isMeetingSupportSilentMode() || confContext.supportPutUserinWaitingListUponEntryFeature()) {
            if (ConfLocalHelper.isHostCoHost()) {
                ItemList<RemoveActionItem> adapter = new ItemList<>(context, false);
                RemoveActionItem item = new RemoveActionItem(context.getString(R.string.zm_btn_remove), 0);
                adapter.items.add(item);
                AlertDialogBuilder zMAlertDialog = new AlertDialogBuilder(context);

                DialogInterface.OnClickListener itemClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The single entry sends command 30 for this item's node id.
                        ConfMgr.getInstance().handleUserCmd(30, nodeId);
                    }
                };
                zMAlertDialog.mode = 2;
                zMAlertDialog.adapter = adapter;
                zMAlertDialog.mode = 2;
                zMAlertDialog.itemClickListener = itemClickListener;
                // The dialog is assembled directly from the builder's fields, and the builder
                // keeps a reference to it before it is shown.
                ZMAlertDialog dialog = new ZMAlertDialog(zMAlertDialog, zMAlertDialog.themeId);
                zMAlertDialog.alertDialog = dialog;
                dialog.setCancelable(zMAlertDialog.cancelable);
                DialogInterface.OnDismissListener dismissListener = zMAlertDialog.dismissListener;
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }
        return false;
    }

    /**
     * Its constructor takes the title first and passes both values to ActionItem in reverse order.
     */
    public static class RemoveActionItem extends ActionItem {
        public RemoveActionItem(String title, int actionId) {
            super(actionId, title);
        }
    }
}
