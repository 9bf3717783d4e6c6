/*
 * Shows a dialog listing the actions the local user may take on one meeting attendee, and runs the
 * chosen action. showForAttendee first builds the menu into a throwaway list and shows nothing if
 * it is empty; otherwise it passes the attendee through fragment arguments, which onCreateDialog
 * reads to create the ActionAdapter. onResume and refreshMenu reload the attendee from the QA
 * component, rebuild the menu and close the dialog once no action remains. The static helpers find
 * the open dialog, and any open ExpelConfirmDialog, by class-name tag so they can close or refresh
 * them when that attendee leaves or changes.
 */
package app.audio.autoconnect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ZoomRaiseHandInWebinar;
import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.util.ZMConfUtil;

import java.util.ArrayList;
import java.util.List;

import app.account.ui.AppContext2;
import app.dialogs.ExpelConfirmDialog;
import app.meeting.client.fragment.promote.PromoteOrDowngradeHandler;
import app.chat.ui.AttendeeItem2;
import app.widget.ActionItem;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * 操作菜单
 */
public class AttendeeActionDialog extends ZMDialogFragment  {

    /**
     * Created in onCreateDialog and used by refreshMenu and the click listener, so it stays null
     * until the dialog has been created.
     */
    public ActionAdapter menuAdapter;
    /**
     * Read from the arguments in onCreateDialog and replaced by refreshMenu with a fresh copy; the
     * static dismiss and refresh helpers compare their user id or jid against it.
     */
    public AttendeeItem2 attendee;

    public AttendeeActionDialog() {
        // Together with setCanceledOnTouchOutside in onCreateDialog, lets both the back key and a
        // tap outside close the menu.
        setCancelable(true);
    }

    /**
     * query the {@link AttendeeActionDialog} instance
     * @param fragmentManager
     * @return instance, can be null
     */
    public static AttendeeActionDialog findActionDialog(FragmentManager fragmentManager) {
        // The class name is the same tag showForAttendee shows the dialog under, so only a dialog
        // opened that way is found.
        String tag = AttendeeActionDialog.class.getName();
        return (AttendeeActionDialog) fragmentManager.findFragmentByTag(tag);
    }

    /**
     * 检查操作菜单所针对的用户是否参会者列表已移除
     * @param fragmentManager
     * @param userId
     */
    public static void dismissForNodeId(FragmentManager fragmentManager, long userId) {
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        // Without the conference status, isSameUser cannot be called, so nothing is closed.
        if (confStatus == null) {
            return;
        }

        AttendeeActionDialog actionDialog = findActionDialog(fragmentManager);
        if (actionDialog != null) {
            AttendeeItem2 attendee = actionDialog.attendee;
            // Identity is decided by the conference object's isSameUser, not by comparing node ids
            // directly.
            if (attendee != null && confStatus.isSameUser(userId, attendee.nodeID)) {
                actionDialog.dismiss();
            }
        }

        // The expel confirmation opened by cmdExpel uses this class-name tag; closing it too keeps
        // it from acting on a user who is gone.
        String expelDialogTag = ExpelConfirmDialog.class.getName();
        ExpelConfirmDialog expelConfirmDialog = (ExpelConfirmDialog) fragmentManager.findFragmentByTag(expelDialogTag);
        if (expelConfirmDialog != null) {
            AttendeeItem2 expelAttendee = expelConfirmDialog.attendee;
            if (expelAttendee != null && confStatus.isSameUser(userId, expelAttendee.nodeID)) {
                expelConfirmDialog.dismiss();
            }
        }
    }

    /**
     * 检查操作菜单所针对的用户是否参会者列表已移除
     * @param fragmentManager
     * @param attendeeJid
     */
    public static void dismissForJid(FragmentManager fragmentManager, String attendeeJid) {
        if (StringUtil.m(attendeeJid)) {
            return;
        }

        AttendeeActionDialog actionDialog = findActionDialog(fragmentManager);
        if (actionDialog != null) {
            AttendeeItem2 attendee = actionDialog.attendee;
            // Matches by jid string, so an attendee whose jid is null never matches.
            if (attendee != null && attendeeJid.equals(attendee.jid)) {
                actionDialog.dismiss();
            }
        }

        String expelDialogTag = ExpelConfirmDialog.class.getName();
        ExpelConfirmDialog expelConfirmDialog = (ExpelConfirmDialog) fragmentManager.findFragmentByTag(expelDialogTag);
        if (expelConfirmDialog != null) {
            AttendeeItem2 expelAttendee = expelConfirmDialog.attendee;
            if (expelAttendee != null && attendeeJid.equals(expelAttendee.jid)) {
                expelConfirmDialog.dismiss();
            }
        }
    }

    /**
     * <code>userId</code>参会者发生了数据变化
     * @param fragmentManager
     * @param userId
     */
    public static void refreshForNodeId(FragmentManager fragmentManager, long userId) {
        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
        if (confStatus == null) {
            return;
        }

        AttendeeActionDialog actionDialog = findActionDialog(fragmentManager);
        if (actionDialog != null) {
            AttendeeItem2 attendee = actionDialog.attendee;
            if (attendee != null && confStatus.isSameUser(userId, attendee.nodeID)) {
                // If attendee action lists should no longer be shown at all, the dialog closes
                // instead of rebuilding.
                if (ConfLocalHelper.isNeedShowAttendeeActionList()) {
                    actionDialog.refreshMenu();
                } else {
                    actionDialog.dismiss();
                }
            }
        }
    }

    /**
     * show the action dialog for the <code>attendee</code>
     * @param fragmentManager
     * @param attendee
     * @return true if successful, otherwise false.
     */
    public static boolean showForAttendee(FragmentManager fragmentManager, AttendeeItem2 attendee) {
        // The menu is built only to count it; for example, a non-host looking at a telephone
        // attendee with chat off gets 0 items, so no dialog is shown and false is returned.
        Context context = AppContext2.getInstance();
        List<ActionItem> actions = new ArrayList<>();
        int count = ActionAdapter.buildMenu(actions, context, attendee);
        if (count == 0) {
            return false;
        }

        Bundle dialogArgs = new Bundle();
        // This key must match the one onCreateDialog reads back.
        dialogArgs.putSerializable("conf_attendee_item", attendee);
        AttendeeActionDialog actionDialog = new AttendeeActionDialog();
        actionDialog.setArguments(dialogArgs);

        String tag = AttendeeActionDialog.class.getName();
        actionDialog.show(fragmentManager, tag);
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // The empty dialog leaves attendee null, so onResume dismisses it right away.
            return createEmptyDialog();
        }

        this.attendee = (AttendeeItem2)bundle.getSerializable("conf_attendee_item");
        if (this.attendee == null) {
            return createEmptyDialog();
        }

        // The adapter keeps the activity both to inflate rows and as the Context for rebuilding
        // the menu.
        this.menuAdapter = new ActionAdapter((ZMActivity)getActivity(), attendee);
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(getActivity());
        dialogBuilder.themeId = R.style.ZMDialog_Material;
        dialogBuilder.contentPadding = 0;
        dialogBuilder.view = DialogUtils.createAvatarDialogTitleView(getActivity(), attendee.name, null);
        dialogBuilder.adapter = menuAdapter;
        dialogBuilder.mode = 2;
        dialogBuilder.itemClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row position, valid only against the adapter's current
                        // list; the ActionItem's action code, not the position, picks the command.
                        ActionItem action = menuAdapter.getMenuItem(which);
                        if (attendee == null) {
                            return;
                        }

                        switch (action.getAction()) {
                            case 0: // promote to panelist
                                cmdPromote2Panelist(attendee);
                                break;
                            case 1: // expel
                                cmdExpel(attendee);
                                break;
                            case 2: // lower hand
                                cmdLowerHand(attendee);
                                break;
                            case 3: // chat
                                cmdChat(attendee);
                                break;
                            case 4: // allow or forbid talk
                                cmdAllowTalk(attendee);
                                break;
                            case 5: { // mute or unmute
                                long nodeId = attendee.nodeID;
                                // The live user object is read here, so the mute state comes from
                                // its current audio status rather than the attendee's stored
                                // audioOn used for the label.
                                CmmUser user = ConfMgr.getInstance().getUserById(nodeId);
                                if (user != null) {
                                    if (user.getAudioStatusObj().getIsMuted()) {
                                        // A muted user gets one command and an unmuted user the
                                        // other, so the single item toggles.
                                        ConfMgr.getInstance().handleUserCmd(48, nodeId);
                                    } else {
                                        ConfMgr.getInstance().handleUserCmd(47, nodeId);
                                    }
                                }
                                break;
                            }
                            case 6: // rename
                                startEditName(attendee);
                                break;
                        }
                    }
                };

        ZMAlertDialog alertDialog = new ZMAlertDialog(dialogBuilder, dialogBuilder.themeId);
        // The builder is given its dialog back after construction.
        dialogBuilder.alertDialog = alertDialog;
        alertDialog.setCanceledOnTouchOutside(true);
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume makes the menu reflect role or state changes that happened
        // while the dialog was paused.
        if (this.attendee != null) {
            refreshMenu();
        } else {
            dismiss();
        }
    }

    public final void refreshMenu() {
        // If the QA component knows this node id, the attendee is replaced by a new AttendeeItem2
        // built from that buddy and pushed into the adapter; the menu is rebuilt in every case.
        ZoomQAComponent component = ConfMgr.getInstance().getQAComponent();
        if (component != null && attendee != null) {
            ZoomQABuddy buddy = component.getBuddyByNodeID(attendee.nodeID);
            if (buddy != null) {
                this.attendee = new AttendeeItem2(buddy);
                this.menuAdapter.updateAttendee(this.attendee);
            }
        }
        this.menuAdapter.rebuildMenu();
        this.menuAdapter.notifyDataSetChanged();

        // For example, if the local user loses host and co-host roles while chat is off, buildMenu
        // adds nothing and the dialog closes itself.
        if (this.menuAdapter.getCount() == 0) {
            dismiss(); // dimiss self while the menu is empty
        }
    }

    private void cmdLowerHand(AttendeeItem2 attendee) {
        ZoomRaiseHandInWebinar raiseHandAPI =
                ConfMgr.getInstance().getRaiseHandAPIObj();

        // When the raise-hand API object is unavailable the action silently does nothing; the hand
        // is lowered by jid, not node id.
        if (raiseHandAPI != null) {
            raiseHandAPI.lowerHand(attendee.jid);
        }
    }
    private void cmdExpel(AttendeeItem2 attendee) {
        FragmentActivity activity = getActivity();
        if (activity == null || attendee == null) {
            return;
        }

        // Expelling goes through a confirmation dialog; it receives the attendee under
        // "attendee_item" and is shown under its class-name tag so the static dismiss helpers can
        // find it.
        ExpelConfirmDialog dlg = new ExpelConfirmDialog();
        Bundle args = new Bundle();
        args.putSerializable("attendee_item", attendee);
        dlg.setArguments(args);

        dlg.show(((ZMActivity)activity).getSupportFragmentManager(), ExpelConfirmDialog.class.getName());
    }
    private void cmdAllowTalk(AttendeeItem2 attendee) {
        ZoomQABuddy buddy = ZMConfUtil.getZoomQABuddyByNodeId(attendee.nodeID);
        if (buddy != null) {
            // The command is chosen from the buddy's current isAttendeeCanTalk, so the same menu
            // entry flips permission either way; if no buddy is found nothing happens.
            ConfMgr.getInstance().handleUserCmd(buddy.isAttendeeCanTalk() ? 29 : 28, attendee.nodeID);
        }
    }
    private void cmdPromote2Panelist(AttendeeItem2 attendee) {
        FragmentActivity activity = (ZMActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Three fragments are tried in order: an attendee list promotes directly; otherwise a
        // panelist list, then a participant list, handle it through its promoteHandler; if none is
        // present nothing happens.
        AttendeeListFragment listFragment = (AttendeeListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AttendeeListFragment.class.getName());
        if (listFragment != null) {
            listFragment.promoteAttendee(attendee);
            return;
        }
        PanelistListFragment panelistFragment = (PanelistListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PanelistListFragment.class.getName());
        PromoteOrDowngradeItem item = new PromoteOrDowngradeItem(attendee, 1);
        if (panelistFragment != null) {
            PromoteOrDowngradeHandler handler = panelistFragment.promoteHandler;
            if (handler != null) {
                handler.promoteOrDowngrade(item);
            }
        } else {
            ParticipantListFragment participantFragment = (ParticipantListFragment) activity
                    .getSupportFragmentManager().findFragmentByTag(ParticipantListFragment.class.getName());
            if (participantFragment != null) {
                PromoteOrDowngradeHandler handler = participantFragment.promoteHandler;
                if (handler != null) {
                    handler.promoteOrDowngrade(item);
                }
            }
        }
    }
    private void cmdChat(AttendeeItem2 attendee) {
        FragmentActivity activity = getActivity();
        // Chat only starts when the host activity is a ZMActivity.
        if (activity instanceof ZMActivity) {
            AttendeeActionHelper.startChat((ZMActivity)activity, 0, attendee);
        }
    }
    private void startEditName(AttendeeItem2 buddyItem) {
        String jid;
        // The rename dialog is keyed by jid, so an attendee without a usable jid gets no dialog.
        if (StringUtil.m(jid = buddyItem.jid)) {
            return;
        }
        // Uses the manager this fragment is attached to; if that is null the rename is skipped.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            RenameDialog dlg = new RenameDialog();
            Bundle args = new Bundle();
            args.putString("userJid", jid);
            args.putInt("type", 2);
            dlg.setArguments(args);
            dlg.show(fm, RenameDialog.class.getName());
        }
    }


    /**
     * 右键菜单列表适配器
     */
    public static class ActionAdapter extends BaseAdapter {
        /**
         * Filled in place by rebuildMenu; getView and getMenuItem index into this same list, so
         * positions shift whenever it is rebuilt.
         */
        public List<ActionItem> menuItems = new ArrayList<>();
        public ZMActivity activity;
        public AttendeeItem2 attendee;

        public ActionAdapter(ZMActivity activity, AttendeeItem2 attendee) {
            this.activity = activity;
            this.attendee = attendee;
        }

        public void updateAttendee(AttendeeItem2 attendee) {
            this.attendee = attendee;
        }

        public void rebuildMenu() {
            // Clearing first matters because buildMenu only appends; with no activity the list
            // stays empty and the dialog then closes.
            menuItems.clear();
            if (activity != null) {
                buildMenu(menuItems, activity, attendee);
            }
        }

        @Override
        public int getCount() {
            return menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return menuItems.get(position);
        }

        public ActionItem getMenuItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable identity, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled row views are reused; only a missing view is inflated.
                convertView = View.inflate(activity, R.layout.zm_menu_item, null);
            }

            ImageView icon = (ImageView) convertView.findViewById(R.id.imgIcon);
            TextView text = (TextView) convertView.findViewById(R.id.txtLabel);
            View checkImg = convertView.findViewById(R.id.check);

            ActionItem item = menuItems.get(position);
            text.setText(item.getLabel());
            // Only the label is shown; icon and check mark are hidden on every row, including
            // recycled ones.
            icon.setVisibility(View.GONE);
            checkImg.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * 构建右键Action
         * @param menuItems  已有的items列表，菜单项会增加到集合中
         * @param attendee
         * @param context
         * @return the count of menu items, 0 when this menu don't be installed
         */
        public static int buildMenu(List<ActionItem> menuItems, Context context, AttendeeItem2 attendee) {
            // Each early return leaves menuItems untouched and yields 0, which makes
            // showForAttendee refuse and refreshMenu close the dialog.
            if (attendee == null) {
                return 0;
            }
            if (attendee.isPlaceholder) {
                return 0;
            }
            CmmUser myself = ConfMgr.getInstance().getMyself();
            if (myself == null) {
                return 0;
            }

            // view only meeting
            if (ConfMgr.getInstance().isViewOnlyMeeting()) {
                return 0;
            }

            boolean isHost, isCoHost;
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext == null) {
                return 0;
            }

            isHost = myself.isHost();
            isCoHost = myself.isCoHost();
            // Host and co-host get the same management actions.
            boolean isCanManage = (isHost || isCoHost);

            if (isCanManage) {
                MeetingInfoProtos.MeetingInfoProto meetingInfoProto = confContext.getMeetingItem();
                // Talk controls need all five conditions: a webinar, view-only client support, an
                // attendee that supports temporary talk, known meeting info, and self telephony
                // off.
                if (confContext.isWebinar() && confContext.isMMRSupportViewOnlyClient()
                        && attendee.isSupportTempTalk && meetingInfoProto != null
                        && !meetingInfoProto.getIsSelfTelephonyOn()) {
                    if (attendee.isAllowTalked) {
                        // An attendee already allowed to talk gets a mute or unmute item labelled
                        // from audioOn, unless its audioType is 2, plus a forbid item; one not
                        // allowed gets only an allow item.
                        if (attendee.audioType != 2L) {
                            menuItems.add(new ActionItem(5,
                                    context.getResources().getString(
                                            attendee.audioOn ? R.string.zm_mi_mute : R.string.zm_mi_unmute)));
                        }
                        menuItems.add(new ActionItem(4,
                                context.getString(R.string.zm_mi_forbid_talk_15294)));
                    } else {
                        menuItems.add(new ActionItem(4,
                                context.getString(R.string.zm_mi_allow_talk_15294)));
                    }
                }
                // Lower hand is offered only while the attendee's jid has a raised hand.
                if (ConfLocalHelper.isHaisedHand(attendee.jid)) {
                    menuItems.add(new ActionItem(2,
                            context.getString(R.string.zm_btn_lower_hand)));
                }
            }

            // not support Zoom Phone Number
            if (!confContext.isChatOff()
                    && !confContext.isPrivateChatOFF() && !attendee.isTelephone) {
                menuItems.add(new ActionItem(3,
                        context.getString(R.string.zm_mi_chat)));
            }
            if (isCanManage) {
                // Telephone attendees cannot be promoted, but rename and expel are still offered
                // to managers.
                if (!attendee.isTelephone) {
                    menuItems.add(new ActionItem(0,
                            context.getString(R.string.zm_webinar_mi_promote_to_panelist)));
                }

                menuItems.add(new ActionItem(6,
                        context.getString(R.string.zm_btn_rename)));

                {
                    menuItems.add(new ActionItem(1,
                            context.getString(R.string.zm_mi_expel)));
                }
            }

            // Returns the list's total size, which equals the items added only when callers pass
            // an empty list; for a host viewing a non-telephone attendee with chat on, no hand
            // raised and the talk conditions unmet, that is 4: chat, promote, rename, expel.
            return menuItems.size();
        }
    }

}
