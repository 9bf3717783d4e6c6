/*
 * Shows a per-participant action menu during a conference and runs the action the user picks.
 * showIfNeeded first builds the items into a scratch list and shows the dialog only if at least
 * one item results. onCreateDialog reads the target user id from the arguments and attaches a
 * MenuAdapter; onResume fills that adapter through reloadItems. A click goes to performAction,
 * which dispatches on the item's actionType either to a conference-manager command or to a
 * follow-up dialog. The static refresh and dismiss helpers find the shown menu by its class-name
 * tag, so it must be shown under that tag, as showIfNeeded does.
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
import com.zipow.videobox.confapp.CmmUserList;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import app.account.ui.AppContext2;
import app.audio.autoconnect.dialog.NameEditHelper;
import app.audio.autoconnect.dialog.RaiseHandHelper;
import app.audio.autoconnect.conf.promote.PromoteListener;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Dialog fragment for one participant's menu. The static helpers assume at most one instance per
 * fragment manager, because they look it up by its class-name tag.
 */
public class ParticipantMenuDialog extends ZMDialogFragment {

    /**
     * Bundle key for the target participant's id. performAction reuses the same key when it passes
     * the id to AssignHostDialog, ExpelDialog, ChangeCohostDialog and RenameDialog.
     */
    private static final String ARGS_USER_ID = "userId";

    // user id
    public long userId = 0;

    // adapter
    public MenuAdapter adapter;

    /**
     * Adds nothing to the base start step; all menu content is loaded in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Back press can close the menu. The framework needs this no-argument constructor to recreate
     * the fragment, so all per-instance input travels in the arguments bundle instead of
     * constructor parameters.
     */
    public ParticipantMenuDialog() {
        setCancelable(true);
    }

    /**
     * Returns null when nothing is attached under the class-name tag. The cast relies on only this
     * class using that tag.
     */
    public static ParticipantMenuDialog findDialog(FragmentManager fragmentManager) {
        return (ParticipantMenuDialog) fragmentManager
                .findFragmentByTag(ParticipantMenuDialog.class.getName());
    }

    /**
     * Closes the menu and any assign-host, expel or change-co-host dialog that targets the given
     * participant. Each of the four is checked independently, so one call can close several of
     * them. Ids are matched with the status object's isSameUser, not with ==.
     */
    public static void dismissForUser(FragmentManager fragmentManager, long userId) {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus stsObj = confMgr.getConfStatusObj();
        // Without a conference status object no id can be matched, so none of the four dialogs is
        // closed.
        if (stsObj == null)
            return;

        ParticipantMenuDialog userMenu = findDialog(fragmentManager);
        // The menu's userId is 0 when onCreateDialog could not load its user, so an open
        // placeholder only matches a user id that isSameUser equates with 0.
        if (userMenu != null && stsObj.isSameUser(userId, userMenu.userId)) {
            userMenu.dismiss();
        }

        // dismiss other menu
        // AssignHostDialog
        AssignHostDialog assignHostDialog = (AssignHostDialog) fragmentManager
                .findFragmentByTag(AssignHostDialog.class.getName());
        // Each lookup casts whatever fragment holds that dialog's class-name tag; a null result
        // simply skips that dialog.
        if(assignHostDialog != null && stsObj.isSameUser(userId, assignHostDialog.userId)) {
            assignHostDialog.dismiss();
        }

        // ExpelDialog
        ExpelDialog expelDialog = (ExpelDialog) fragmentManager
                .findFragmentByTag(ExpelDialog.class.getName());
        if(expelDialog != null && stsObj.isSameUser(userId, expelDialog.userId)) {
            expelDialog.dismiss();
        }

        // ChangeCohostDialog
        ChangeCohostDialog assignCoHostDialog = (ChangeCohostDialog) fragmentManager
                .findFragmentByTag(ChangeCohostDialog.class.getName());
        if(assignCoHostDialog != null && stsObj.isSameUser(userId, assignCoHostDialog.userId)) {
            assignCoHostDialog.dismiss();
        }
    }

    /**
     * Rebuilds the shown menu regardless of which participant it targets. Returns quietly if no
     * menu is shown or no conference status exists.
     */
    public static void refreshIfVisible(FragmentManager fragmentManager) {
        ParticipantMenuDialog userMenu = findDialog(fragmentManager);
        if (userMenu == null)
            return;

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus stsObj = confMgr.getConfStatusObj();
        if (stsObj == null)
            return;

        // reloadItems may dismiss the menu if the rebuilt list comes out empty.
        userMenu.reloadItems();
    }

    /**
     * Same as refreshIfVisible, but only when the shown menu's participant matches userId
     * according to isSameUser.
     */
    public static void refreshForUser(FragmentManager fragmentManager, long userId) {
        ParticipantMenuDialog userMenu = findDialog(fragmentManager);
        if (userMenu == null)
            return;

        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfStatus stsObj = confMgr.getConfStatusObj();
        if (stsObj == null)
            return;

        // A menu for a different participant is left as it is.
        if (stsObj.isSameUser(userId, userMenu.userId)) {
            userMenu.reloadItems();
        }
    }

    /**
     * The items are built here only to decide whether to show the menu; the dialog's own adapter
     * starts empty and gets its items from reloadItems in onResume. Returns false, and shows
     * nothing, when the builder yields no item, for example outside a conference or for an id with
     * no matching user.
     */
    public static boolean showIfNeeded(FragmentManager fragmentManager, long userId) {
        // This context is used only to look up label strings inside buildMenuItems.
        AppContext2 ctx = AppContext2.getInstance();

        List<MenuItem2> items = new ArrayList<>();

        int count = MenuAdapter.buildMenuItems(items, ctx, userId);
        // buildMenuItems returns the size of the list it filled, so 0 means no item is available
        // for this user.
        if (count <= 0) {
            return false;
        }

        // The id goes into the arguments so that a recreated fragment can read it again in
        // onCreateDialog and performAction.
        Bundle data = new Bundle();
        data.putLong(ARGS_USER_ID, userId);

        ParticipantMenuDialog dialog = new ParticipantMenuDialog();
        dialog.setArguments(data);
        dialog.show(fragmentManager, ParticipantMenuDialog.class.getName());
        return true;
    }

    /**
     * There are three outcomes. Missing arguments give createEmptyDialog. An id that no longer
     * maps to a conference user gives a bare alert dialog with userId reset to 0. Otherwise the
     * result is the avatar-titled list menu. In both fallback cases userId is 0, so onResume
     * dismisses the dialog at once.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle data = getArguments();
        if (data == null) {
            return createEmptyDialog();
        }
        // Load user
        userId = data.getLong(ARGS_USER_ID);
        CmmUser user = ConfMgr.getInstance().getUserById(userId);
        if (user == null) {
            // The reset to 0 is the signal onResume checks to close this placeholder immediately
            // instead of reloading items. adapter stays null on this path.
            userId = 0;
            AlertDialogBuilder emptyBuilder = new AlertDialogBuilder(getActivity());
            ZMAlertDialog emptyDialog = new ZMAlertDialog(emptyBuilder, emptyBuilder.themeId);
            emptyBuilder.alertDialog = emptyDialog;
            emptyDialog.setCancelable(emptyBuilder.cancelable);
            if (emptyBuilder.dismissListener != null) {
                emptyDialog.setOnDismissListener(emptyBuilder.dismissListener);
            }
            return emptyDialog;
        }

        // create menu item
        adapter = new MenuAdapter((ZMActivity) getActivity(), userId);

        // Get screen name and small icon
        String screenName = user.getScreenName();
        // The avatar is either a drawable resource id, for phone-only or H.323 participants, or
        // the user's small picture path. That is why the variable is typed Object:
        // createAvatarDialogTitleView receives whichever of the two applies.
        Object smallPicPath = user.isPureCallInUser() ? R.drawable.avatar_phone_green : user
                .isH323User() ? R.drawable.zm_h323_avatar : user
                .getSmallPicPath();

        // The menu
        AlertDialogBuilder menuBuilder = new AlertDialogBuilder(getActivity());
        // The title shows the participant's screen name with the chosen avatar above the item
        // list.
        menuBuilder.view = DialogUtils.createAvatarDialogTitleView(getActivity(), screenName,
                smallPicPath);
        menuBuilder.mode = 2;
        menuBuilder.adapter = adapter;
        menuBuilder.mode = 2;
        // which is a position in the adapter's items list; performAction maps it back to a
        // MenuItem2 and its actionType.
        menuBuilder.itemClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                performAction(which);
            }
        };
        menuBuilder.checkedIndex = 0;

        // Create menu
        ZMAlertDialog menu = new ZMAlertDialog(menuBuilder, menuBuilder.themeId);
        // The builder keeps a reference to the dialog it configured.
        menuBuilder.alertDialog = menu;
        // Cancelable flag and dismiss listener come from the builder's defaults; the listener is
        // only set when the builder has one.
        menu.setCancelable(menuBuilder.cancelable);
        if (menuBuilder.dismissListener != null) {
            menu.setOnDismissListener(menuBuilder.dismissListener);
        }
        // Tapping outside the menu closes it.
        menu.setCanceledOnTouchOutside(true);
        return menu;
    }

    /**
     * Items are built here, not in onCreateDialog, so each return to the screen shows the
     * participant's current state. userId is 0 when no arguments or no user were found, and then
     * the placeholder dialog is closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userId == 0) {
            dismiss();
        } else {
            reloadItems();
        }
    }

    /**
     * Perform menu action
     */
    public final void performAction(int index) {
        // Load user

        Bundle data = getArguments();
        // The id is re-read from the arguments into a local that shadows the field; both hold the
        // same value once onCreateDialog loaded the user.
        if (data == null)
            return;

        long userId = data.getLong(ARGS_USER_ID);

        // get action
        MenuItem2 item = adapter.items.get(index);
        // The index comes from a click on the shown list, so it is within the items the adapter
        // displayed; this check only skips a null entry.
        if (item == null)
            return;

        // check action
        switch (item.actionType) {
            // Opening chat is suppressed when the boolean preference "sdk_no_chat" is true; it
            // defaults to false when unset.
            case MenuItem2.ACTION_TYPE_CHAT:
                if (PreferenceUtil.readBooleanValue("sdk_no_chat", false)) {
                    break;
                }

                ZMActivity chatActivity = (ZMActivity) getActivity();
                if (chatActivity != null)
                    ConfLocalHelper.showChatUI(chatActivity, userId);
                break;
            // Mute state is re-read at click time, not taken from the label built earlier. One
            // numeric command is sent when the user is muted, another when not, and both are
            // passed to the conference manager unchanged.
            case MenuItem2.ACTION_TYPE_MUTE_UNMUTE: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null)
                    break;
                if (user.getAudioStatusObj().getIsMuted()) {
                    ConfMgr.getInstance().handleUserCmd(48, userId);
                } else {
                    ConfMgr.getInstance().handleUserCmd(47, userId);
                }
                break;
            }
            // No host change happens here. AssignHostDialog is shown with the user id under its
            // class-name tag, which is the tag dismissForUser searches for.
            case MenuItem2.ACTION_TYPE_MAKE_HOST: {
                FragmentActivity activity = getActivity();
                if (activity == null)
                    break;
                ZMActivity hostActivity = (ZMActivity) activity;
                AssignHostDialog dialog = new AssignHostDialog();
                Bundle dialogArgument = new Bundle();
                dialogArgument.putLong(ARGS_USER_ID, userId);
                dialog.setArguments(dialogArgument);
                dialog.show(hostActivity.getSupportFragmentManager(),
                        AssignHostDialog.class.getName());
                break;
            }
            // Same pattern as make-host: ExpelDialog receives the id and is registered under its
            // class-name tag, so dismissForUser can close it.
            case MenuItem2.ACTION_TYPE_EXPEL: {
                FragmentActivity activity = getActivity();
                if (activity == null)
                    break;
                ZMActivity hostActivity = (ZMActivity) activity;
                ExpelDialog dialog = new ExpelDialog();
                Bundle dialogArgument = new Bundle();
                dialogArgument.putLong(ARGS_USER_ID, userId);
                dialog.setArguments(dialogArgument);
                dialog.show(hostActivity.getSupportFragmentManager(),
                        ExpelDialog.class.getName());
                break;
            }
            // The toggle direction comes from canRecord at click time. If the user can record now,
            // the first command is sent; otherwise the second one is sent.
            case MenuItem2.ACTION_TYPE_ALLOW_DISALLOW_RECORD: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null)
                    break;
                if (user.canRecord()) {
                    ConfMgr.getInstance().handleUserCmd(33, userId);
                } else {
                    ConfMgr.getInstance().handleUserCmd(32, userId);
                }
                break;
            }
            // Spotlight is set through the video session manager's lead-ship mode; nothing happens
            // without a video manager.
            case MenuItem2.ACTION_TYPE_SPOTLIGHT_VIDEO: {
                VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
                if (videoMgr != null) {
                    videoMgr.setLeadShipMode(true, userId);
                }
                break;
            }
            // Clears lead-ship mode for this user. It mirrors the spotlight case but passes false.
            case MenuItem2.ACTION_TYPE_UNSPOTLIGHT_VIDEO: {
                VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
                if (videoMgr != null) {
                    videoMgr.setLeadShipMode(false, userId);
                }
                break;
            }
            // The command is sent only if the user is not already in silent mode, so an entry from
            // a list built earlier has no effect once the state has changed.
            case MenuItem2.ACTION_TYPE_ENTER_SILENT_MODE: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null) {
                    break;
                }
                if (!user.inSilentMode()) {
                    ConfMgr.getInstance().handleUserCmd(42, userId);
                }
                break;
            }
            // Mirror of the enter case: the command is sent only while the user is still in silent
            // mode.
            case MenuItem2.ACTION_TYPE_LEAVE_SILENT_MODE: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null) {
                    break;
                }
                if (user.inSilentMode()) {
                    ConfMgr.getInstance().handleUserCmd(43, userId);
                }
                break;
            }
            // Only acts while the hand is down. For the local user, handleMySelfRaisHandAction
            // runs first; if it returns false, RaiseHandHelper is shown. If it returns true, or
            // for anyone else, command 36 is sent directly. Because of short-circuit evaluation,
            // handleMySelfRaisHandAction is never called for other users.
            case MenuItem2.ACTION_TYPE_RAISE_HAND: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null) {
                    break;
                }
                if (!user.getRaiseHandState()) {
                    ZMActivity zmActivity = (ZMActivity) getActivity();
                    if (zmActivity == null)
                        break;

                    if (ConfLocalHelper.isMySelf(userId)
                            && !ConfLocalHelper.handleMySelfRaisHandAction(zmActivity, null)) {
                        RaiseHandHelper.show(zmActivity, userId);
                    } else {
                        ConfMgr.getInstance().handleUserCmd(36, userId);
                    }
                }
                break;
            }
            // Lowers the hand only if it is still raised at click time.
            case MenuItem2.ACTION_TYPE_LOWHAND: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null) {
                    break;
                }
                if (user.getRaiseHandState()) {
                    ConfMgr.getInstance().handleUserCmd(37, userId);
                }
                break;
            }
            // RenameDialog gets the user id plus an int argument "type" set to 1. It is shown on
            // this fragment's own manager, not on the activity's support manager used by the other
            // follow-up dialogs.
            case MenuItem2.ACTION_TYPE_RENAME: {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null)
                    break;
                RenameDialog dialog = new RenameDialog();

                Bundle dialogArgument = new Bundle();
                dialogArgument.putLong(ARGS_USER_ID, userId);
                dialogArgument.putInt("type", 1);

                dialog.setArguments(dialogArgument);
                dialog.show(fragmentManager, RenameDialog.class.getName());
                break;
            }
            // Before the command is sent, the host's right to stop this user's video is re-checked
            // at click time.
            case MenuItem2.ACTION_TYPE_VIDEO_STOP: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null) {
                    break;
                }
                if (!user.videoCanMuteByHost())
                    break;

                ConfMgr.getInstance().handleUserCmd(62, userId);

                break;
            }
            // Sends the ask-to-start command only if videoCanUnmuteByHost still holds at click
            // time.
            case MenuItem2.ACTION_TYPE_VIDEO_UNMUTE: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null) {
                    break;
                }

                if (!user.videoCanUnmuteByHost())
                    break;

                ConfMgr.getInstance().handleUserCmd(63, userId);

                break;
            }
            // Co-host assignment is delegated to ChangeCohostDialog, which dismissForUser can also
            // close by its tag.
            case MenuItem2.ACTION_TYPE_ASSIGN_COHOST: {
                FragmentActivity activity = getActivity();
                if (activity == null)
                    break;
                ZMActivity hostActivity = (ZMActivity) activity;
                ChangeCohostDialog dialog = new ChangeCohostDialog();
                Bundle dialogArgument = new Bundle();
                dialogArgument.putLong(ARGS_USER_ID, userId);
                dialog.setArguments(dialogArgument);
                dialog.show(hostActivity.getSupportFragmentManager(),
                        ChangeCohostDialog.class.getName());
                break;
            }
            // Withdraw is sent only while the user is still a co-host; otherwise the click does
            // nothing.
            case MenuItem2.ACTION_TYPE_WITHDRAW_COHOST: {
                CmmUser user = ConfMgr.getInstance().getUserById(userId);
                if (user == null) {
                    break;
                }
                if (!user.isCoHost())
                    break;

                ConfMgr.getInstance().handleUserCmd(45, userId);

                break;
            }
            // Acts on the whole meeting, not on this user. The conference command is chosen by
            // whether attendee chat is currently allowed, and userId plays no part.
            case MenuItem2.ACTION_TYPE_CHATBANALL: {
                ConfMgr.getInstance().handleConfCmd(
                        ConfMgr.getInstance().isAllowAttendeeChat() ? 117 : 116);
                break;
            }
            // Far-end camera control request and give-up both go through handleFECCCmd with their
            // own numeric codes and the target id; without a video manager nothing is sent.
            case MenuItem2.ACTION_TYPE_REQUEST_FECC: {
                VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
                if (videoMgr != null) {
                    videoMgr.handleFECCCmd(11, userId);
                }
                break;
            }
            case MenuItem2.ACTION_TYPE_GIVEUP_FECC: {
                VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
                if (videoMgr != null)
                    videoMgr.handleFECCCmd(14, userId);
                break;
            }
            // Assign and deassign of the caption typer differ only in the user command code sent
            // for the same id.
            case MenuItem2.ACTION_TYPE_ASSIGN_CC_TYPER: {
                ConfMgr.getInstance()
                        .handleUserCmd(34, userId);
                break;
            }
            case MenuItem2.ACTION_TYPE_DEASSIGN_CC_TYPER: {
                ConfMgr.getInstance()
                        .handleUserCmd(35,
                                userId);
                break;
            }
            // The stop request targets whoever the share manager reports as the
            // pure-computer-audio sharer, not userId directly. buildMenuItems offers this item
            // only when the two are the same user.
            case MenuItem2.ACTION_TYPE_ASSIGN_PURE_COMPUTER_AUDIO_DISABLE_SHARE: {
                //host/cohost disable this pure computer audio sharer
                final ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
                if (shareMgr != null) {
                    shareMgr.requestToStopPureComputerAudioShare(shareMgr.getPureComputerAudioSharingUserID());
                }
                break;
            }
            // Merge video and merge audio both open AudioMergeHelper for this user; only the mode
            // argument (1 or 2) differs.
            case MenuItem2.ACTION_TYPE_MERGE_VIDEO:
                AudioMergeHelper.show((ZMActivity) getActivity(), 1,
                        userId);
                break;
            case MenuItem2.ACTION_TYPE_MERGE_AUDIO:
                AudioMergeHelper.show((ZMActivity) getActivity(), 2,
                        userId);
                break;
            // buildMenuItems attaches the separate-audio label to this action. For the local user
            // the helper gets an empty name; for others it gets their current screen name. If the
            // other user is gone, nothing is shown.
            case MenuItem2.ACTION_TYPE_EDIT_USER_NAME: {
                if (ConfLocalHelper.isMySelf(userId)) {
                    NameEditHelper.show(getFragmentManager(), userId, "");
                } else {
                    CmmUser user = ConfMgr.getInstance().getUserById(userId);
                    if (user != null) {
                        String currentUserScreenName = user.getScreenName();
                        NameEditHelper.show(getFragmentManager(), userId, currentUserScreenName);
                    }
                }
                break;
            }
            // Hands a downgrade item to the listener of an open PromoteDialog or, only if there is
            // none, to that of an attached PromoteFragment. Nothing happens when
            // getPromoteAttendeeItem returns null, when neither host exists, or when the chosen
            // host has no listener.
            case MenuItem2.ACTION_TYPE_WEBINAR_ATTENDEE: {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null)
                    break;
                PromoteDialog dialog = PromoteDialog.findDialog(fragmentManager);
                int promoteFragmentFlag = PromoteFragment.instanceFlag;
                PromoteFragment fragment = (PromoteFragment) getFragmentManager()
                        .findFragmentByTag(PromoteFragment.class.getName());

                PromoteOrDowngradeItem promoteItem = PromoteOrDowngradeItem.
                        getPromoteAttendeeItem(userId, 2);
                if (promoteItem == null) {
                    break;
                }

                if (dialog != null) {
                    PromoteListener listener = dialog.promoteListener;
                    if (listener != null)
                        listener.onPromoteOrDowngrade(promoteItem);
                } else if (fragment != null) {
                    PromoteListener listener = fragment.promoteListener;
                    if (listener != null)
                        listener.onPromoteOrDowngrade(promoteItem);
                }
                break;
            }
        }
    }

    /**
     * The list is cleared and rebuilt in place so the adapter already attached to the dialog sees
     * the change once notified. Without an activity the list stays empty. A count of 0, for
     * example after the participant left and buildMenuItems returned 0, closes the menu.
     */
    public void reloadItems() {
        adapter.items.clear();

        if (adapter.activity != null) {
            MenuAdapter.buildMenuItems(adapter.items, adapter.activity, adapter.userId);
        }

        adapter.notifyDataSetChanged();

        if (adapter.getCount() == 0)
            dismiss();
    }

    /**
     * Pairs a display label with an action code that performAction switches on. The codes 0 to 25
     * are distinct and have meaning only within this class's switch.
     */
    public static class MenuItem2 {
        static final int ACTION_TYPE_CHAT = 0;
        static final int ACTION_TYPE_MUTE_UNMUTE = 1;
        static final int ACTION_TYPE_MAKE_HOST = 2;
        static final int ACTION_TYPE_EXPEL = 3;
        static final int ACTION_TYPE_ALLOW_DISALLOW_RECORD = 4;
        static final int ACTION_TYPE_SPOTLIGHT_VIDEO = 5;
        static final int ACTION_TYPE_UNSPOTLIGHT_VIDEO = 6;
        static final int ACTION_TYPE_ENTER_SILENT_MODE = 7;
        static final int ACTION_TYPE_LEAVE_SILENT_MODE = 8;
        static final int ACTION_TYPE_RAISE_HAND = 9;
        static final int ACTION_TYPE_LOWHAND = 10;
        static final int ACTION_TYPE_RENAME = 11;
        static final int ACTION_TYPE_VIDEO_STOP = 12;
        static final int ACTION_TYPE_WEBINAR_ATTENDEE = 13;
        static final int ACTION_TYPE_VIDEO_UNMUTE = 14;
        static final int ACTION_TYPE_ASSIGN_COHOST = 15;
        static final int ACTION_TYPE_WITHDRAW_COHOST = 16;
        static final int ACTION_TYPE_CHATBANALL = 17;
        static final int ACTION_TYPE_REQUEST_FECC = 18;
        static final int ACTION_TYPE_GIVEUP_FECC = 19;
        static final int ACTION_TYPE_ASSIGN_CC_TYPER = 20;
        static final int ACTION_TYPE_DEASSIGN_CC_TYPER = 21;

        static final int ACTION_TYPE_ASSIGN_PURE_COMPUTER_AUDIO_DISABLE_SHARE = 22;
        static final int ACTION_TYPE_MERGE_VIDEO = 23;
        static final int ACTION_TYPE_MERGE_AUDIO = 24;
        static final int ACTION_TYPE_EDIT_USER_NAME = 25;

        /**
        * ui label
        */
        public String label;

        /**
        * action id
        */
        public int actionType;

        /**
         * Plain value holder; both fields stay public and mutable after construction.
         */
        public MenuItem2(int anActionType, String aLabel) {
            actionType = anActionType;
            label = aLabel;
        }
    }

    /**
     * List adapter whose items are filled from outside by reloadItems. activity serves both as the
     * inflation context for rows and as the Context passed to buildMenuItems for label strings.
     */
    public static class MenuAdapter extends BaseAdapter {
        /**
         * menu items
         */
        public List<MenuItem2> items = new ArrayList<>();

        /**
         * activity
         */
        public ZMActivity activity;

        /**
         * current user id
         */
        public long userId = 0;

        /**
         * The list starts empty; nothing is built until reloadItems runs.
         */
        public MenuAdapter(ZMActivity anActivity, long userId) {
            this.activity = anActivity;
            this.userId = userId;
        }

        /**
         * Build menu items for user menu
         *
         * @param target    target list
         * @param ctx       Android context
         * @param anUserId  user id
         * @return number of items in the target list, or 0 if the conference or user is unavailable
         */
        public static int buildMenuItems(List<MenuItem2> target, Context ctx, long anUserId) {

            // Items are appended, never cleared. Callers pass an empty or freshly cleared list, so
            // the return value equals the number of items added. If any of the four lookups
            // returns null, the method returns 0 without touching target.
            CmmConfContext confCtx = ConfMgr.getInstance().getConfContext();
            if (confCtx == null)
                return 0;

            CmmConfStatus stsObj = ConfMgr.getInstance().getConfStatusObj();
            if (stsObj == null)
                return 0;

            // user to opt
            CmmUser userToOpt = ConfMgr.getInstance().getUserById(anUserId);
            if (userToOpt == null)
                return 0;

            CmmUser myself = ConfMgr.getInstance().getMyself();
            if (myself == null) {
                return 0;
            }

            // Silent-mode items need meeting support and the value 8 set in the user's client
            // capability. For example, capability 12 includes it (12 & 8 = 8) while 4 does not.
            // Without both, isInSilentMode stays false even if the user is silent, so silent-mode
            // handling below is skipped.
            boolean isSilentModeSupported = false;
            boolean isInSilentMode = false;
            if (confCtx.isMeetingSupportSilentMode() && ((userToOpt.getClientCapability() & 8) != 0)) {
                isSilentModeSupported = true;
                isInSilentMode = userToOpt.inSilentMode();
            }

            // That's me
            if (stsObj.isMyself(anUserId)) {
                // The local user's own entry. Lower hand if the hand is raised; otherwise raise
                // hand, unless the user is host or BO moderator or the meeting is a webinar.
                if (userToOpt.getRaiseHandState()) {
                    target.add(new MenuItem2(MenuItem2.ACTION_TYPE_LOWHAND,
                            ctx.getResources().getString(R.string.zm_btn_lower_hand)));
                } else {
                    if (!userToOpt.isHost() && !userToOpt.isBOModerator() && !confCtx.isWebinar()) {
                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_RAISE_HAND, ctx.getResources()
                                .getString(R.string.zm_btn_raise_hand)));
                    }
                }

                // Host, co-host and BO moderator always get rename on their own entry; others get
                // it only when participant renaming is allowed. Both branches add the same item.
                if (userToOpt.isHost() || userToOpt.isCoHost() || userToOpt.isBOModerator()) {
                    target.add(new MenuItem2(MenuItem2.ACTION_TYPE_RENAME, ctx.getResources()
                            .getString(R.string.zm_btn_rename)));
                } else if (ConfLocalHelper.isAllowParticipantRename()) {
                    target.add(new MenuItem2(MenuItem2.ACTION_TYPE_RENAME, ctx.getResources()
                            .getString(R.string.zm_btn_rename)));
                }

                // Self-spotlight is offered only to a host or co-host who is not a BO moderator,
                // and only when more than two clients not on hold are counted. For example, a
                // count of 2 adds nothing and 3 qualifies. Unspotlight is added when already
                // leader, spotlight when sending video, and neither otherwise.
                if ((userToOpt.isHost() || userToOpt.isCoHost()) && !userToOpt.isBOModerator()) {
                    ConfAppProtos.CmmVideoStatus videoStatus = userToOpt.getVideoStatusObj();
                    boolean isSending = videoStatus != null ? videoStatus.getIsSending() : false;
                    if (ConfMgr.getInstance().getClientWithoutOnHoldUserCount(true) > 2) {
                        VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
                        if (videoMgr != null) {
                            if (videoMgr.isLeaderofLeadMode(userToOpt.getNodeId())) {
                                target.add(new MenuItem2(
                                        MenuItem2.ACTION_TYPE_UNSPOTLIGHT_VIDEO,
                                        ctx.getResources()
                                                .getString(R.string.zm_mi_unspotlight_video)));
                            } else if (isSending) {
                                target.add(new MenuItem2(
                                        MenuItem2.ACTION_TYPE_SPOTLIGHT_VIDEO, ctx.getResources()
                                        .getString(R.string.zm_mi_spotlight_video)));
                            }
                        }
                    }
                }

                // In a breakout meeting neither merge nor separate audio is offered.
                boolean isInBOMeeting = ConfLocalHelper.isInBOMeeting();
                //merge video && audio
                if (!isInBOMeeting) {
                    CmmUserList userList = ConfMgr.getInstance().getUserList();
                    // Merge audio needs telephone binding enabled, the local user being host or
                    // co-host with no audio, and at least one phone-only user present. Otherwise,
                    // separate audio is added when unbinding is enabled and the local user is
                    // bound to a phone user; that label is attached to ACTION_TYPE_EDIT_USER_NAME.
                    if (confCtx.isBindTelephoneUserEnable() && userToOpt.isHostCoHost() && userToOpt.isNoAudioClientUser() && userList != null && userList.hasPureCallInUser()) {//merge audio
                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_MERGE_AUDIO,
                                ctx.getResources().getString(R.string.zm_mi_merge_audio_116180)));
                    } else if (confCtx.isUnbindTelephoneUserEnable() && userToOpt.isHostCoHost() && userToOpt.isBoundTelClientUser()) {//separate audio
                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_EDIT_USER_NAME,
                                ctx.getResources().getString(R.string.zm_mi_separate_audio_116180)));
                    }
                }
            } else {
                // Host, co-host or BO moderator viewing another participant
                if (myself.isHost() || myself.isCoHost() || myself.isBOModerator()) {
                    // A target counted as in silent mode gets only expel and leave silent mode;
                    // every other item below is skipped for them.
                    if (isInSilentMode) {
                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_EXPEL, ctx.getResources()
                                .getString(R.string.zm_mi_expel)));
                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_LEAVE_SILENT_MODE, ctx
                                .getResources().getString(R.string.zm_mi_leave_silent_mode)));
                    } else {
                        // isHost and isBOModerator describe the local user as seen by the status
                        // object, not by myself. A missing status object counts as neither.
                        CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
                        boolean isHost = confStatus != null ? confStatus.isHost() : false;
                        boolean isBOModerator = confStatus != null ? confStatus.isBOModerator() : false;

                        // Lower hand is offered only for a raised hand; other users cannot have
                        // their hand raised from this menu.
                        if (userToOpt.getRaiseHandState()) {
                            target.add(new MenuItem2(MenuItem2.ACTION_TYPE_LOWHAND, ctx
                                    .getResources().getString(R.string.zm_btn_lower_hand)));
                        }

                        ConfAppProtos.CmmAudioStatus audioStatus = userToOpt.getAudioStatusObj();
                        // No mute item when the audio status is missing or its audio type is 2.
                        // The label follows the current mute state, while performAction re-reads
                        // that state at click time.
                        if (audioStatus != null && (audioStatus.getAudiotype() != 2L)) {
                            if (audioStatus.getIsMuted()) {
                                target.add(new MenuItem2(
                                        MenuItem2.ACTION_TYPE_MUTE_UNMUTE, ctx.getResources()
                                        .getString(R.string.zm_mi_unmute)));
                            } else {
                                target.add(new MenuItem2(
                                        MenuItem2.ACTION_TYPE_MUTE_UNMUTE, ctx.getResources()
                                        .getString(R.string.zm_mi_mute)));
                            }
                        }

                        // Chat needs both private and general chat enabled, and a target that is
                        // neither H.323 nor phone-only.
                        if (!confCtx.isPrivateChatOFF() && !confCtx.isChatOff()) {
                            if (!userToOpt.isH323User() && !userToOpt.isPureCallInUser()) {
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_CHAT, ctx
                                        .getResources().getString(R.string.zm_mi_chat)));
                            }
                        }

                        // Without a video status, isSending and isSource are false and camFecc is
                        // 0. That hides spotlight, stop video, ask-to-start and camera control,
                        // though unspotlight still depends only on lead mode.
                        ConfAppProtos.CmmVideoStatus videoStatus = userToOpt.getVideoStatusObj();
                        boolean isSending = videoStatus != null ? videoStatus.getIsSending() : false;
                        boolean isSource = videoStatus != null ? videoStatus.getIsSource() : false;
                        int camFecc = videoStatus != null ? videoStatus.getCamFecc() : 0;
                        // Spotlight is not offered to a BO moderator, nor for phone-only targets,
                        // and needs more than two clients not on hold.
                        if (!isBOModerator) {
                            if (ConfMgr.getInstance().getClientWithoutOnHoldUserCount(true) > 2
                                    && !userToOpt.isPureCallInUser()) {
                                VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
                                if (videoMgr != null) {
                                    if (videoMgr.isLeaderofLeadMode(userToOpt
                                            .getNodeId())) {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_UNSPOTLIGHT_VIDEO, ctx
                                                .getResources()
                                                .getString(R.string.zm_mi_unspotlight_video)));
                                    } else if (isSending) {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_SPOTLIGHT_VIDEO, ctx
                                                .getResources()
                                                .getString(R.string.zm_mi_spotlight_video)));
                                    }
                                }
                            }
                        }

                        // Make host requires the local user to be host and not BO moderator, and
                        // the target not flagged as a no-host user. Assign co-host also needs the
                        // target not already a co-host and able to act as one.
                        if (!isBOModerator) {
                            if (isHost && !userToOpt.isNoHostUser()) {
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_MAKE_HOST, ctx
                                        .getResources().getString(R.string.zm_mi_make_host)));
                                if (!userToOpt.isCoHost()) {
                                    if (userToOpt.canActAsCoHost()) {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_ASSIGN_COHOST, ctx
                                                .getResources()
                                                .getString(R.string.zm_mi_assign_cohost)));
                                    }
                                }
                            }
                        }

                        // Stop video and ask-to-start exclude each other, because one needs
                        // isSending and the other !isSending.
                        if (isSending && userToOpt.videoCanMuteByHost()) {
                            target.add(new MenuItem2(MenuItem2.ACTION_TYPE_VIDEO_STOP, ctx
                                    .getResources().getString(R.string.zm_mi_video_stop)));
                        }

                        if (!isSending && isSource && userToOpt.videoCanUnmuteByHost()) {
                            // A missing status object, or start-video being disabled, hides
                            // ask-to-start even when the user is able to send.
                            if (confStatus != null && !confStatus.isStartVideoDisabled()) {
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_VIDEO_UNMUTE,
                                        ctx.getResources().getString(
                                                R.string.zm_mi_video_ask_to_start)));
                            }
                        }

                        // The CC typer item needs ConfLocalHelper to report the local user as host
                        // and the meeting to allow CC editing. The label is deassign when the
                        // target already edits captions, otherwise assign.
                        CmmUser me = ConfMgr.getInstance().getMyself();
                        if (me != null) {
                            if (ConfLocalHelper.isHost() && confCtx.canActAsCCEditor()) {
                                if (userToOpt.canActAsCCEditor()) {
                                    if (userToOpt.canEditCC()) {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_DEASSIGN_CC_TYPER, ctx
                                                .getResources()
                                                .getString(R.string.zm_btn_disassign_cc_typer_16896)));
                                    } else {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_ASSIGN_CC_TYPER, ctx
                                                .getResources()
                                                .getString(R.string.zm_btn_assign_cc_typer_16896)));
                                    }
                                }
                            }

                            // Rename is offered when the local user is displayed as host, or when
                            // the target is displayed as neither host nor co-host. So a co-host
                            // viewing another displayed co-host gets no rename item.
                            boolean bAttendee = !ConfUI.getInstance().isDisplayAsHost(userToOpt.getNodeId()) && !ConfUI.getInstance().isDisplayAsCohost(userToOpt.getNodeId());
                            if (ConfUI.getInstance().isDisplayAsHost(me.getNodeId()) || bAttendee) {
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_RENAME, ctx
                                        .getResources().getString(R.string.zm_btn_rename)));
                            }
                            // Stop audio share appears only while a pure-computer-audio share is
                            // being viewed, the local user is host, co-host or BO moderator, and
                            // isSameUser matches the target with the sharing user.
                            final ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
                            if (shareMgr != null
                                    && shareMgr.isViewingPureComputerAudio()
                                    && (me.isHost() || me.isCoHost() || me.isBOModerator())) {
                                //if some user start screen sharing with pure computer audio enable
                                //viewer can disable it
                                final long userId = shareMgr.getPureComputerAudioSharingUserID();
                                if (confStatus != null && confStatus.isSameUser(userToOpt.getNodeId(), userId)) {
                                    target.add(new MenuItem2(
                                            MenuItem2.ACTION_TYPE_ASSIGN_PURE_COMPUTER_AUDIO_DISABLE_SHARE, ctx
                                            .getResources().getString(R.string.zm_mi_host_stop_audio_share_41468)));
                                }
                            }
                        }

                        // Withdraw co-host is keyed only on the local user being host per the
                        // status object and the target being a co-host.
                        if (isHost && userToOpt.isCoHost()) {
                            target.add(new MenuItem2(MenuItem2.ACTION_TYPE_WITHDRAW_COHOST, ctx
                                    .getResources().getString(R.string.zm_mi_withdraw_cohost)));
                        }

                        // Camera control needs meeting support and either a target that can switch
                        // cameras while sending, or a positive camFecc. After that it still
                        // requires both sending and source. Give up is offered when this side can
                        // already control the camera; otherwise request is offered.
                        if (confCtx.isMeetingSupportCameraControl()
                                && ((userToOpt.supportSwitchCam() && isSending) || (camFecc > 0))) {
                            if (isSending && isSource) {
                                VideoSessionMgr videoMgr1 = ConfMgr.getInstance().getVideoObj();
                                if (videoMgr1 != null
                                        && videoMgr1.canControlltheCam(userToOpt.getNodeId())) {
                                    target.add(new MenuItem2(MenuItem2.ACTION_TYPE_GIVEUP_FECC, ctx
                                            .getResources().getString(R.string.zm_fecc_btn_give_up)));
                                } else {
                                    target.add(new MenuItem2(MenuItem2.ACTION_TYPE_REQUEST_FECC,
                                            ctx.getResources()
                                                    .getString(R.string.zm_fecc_btn_request)));
                                }
                            }
                        }

                        // Outside breakout meetings at most one of these three is added, with the
                        // first match winning: merge video for a phone-only target when a no-audio
                        // client exists, merge audio for a no-audio target when a phone-only user
                        // exists, or separate audio for a target bound to a phone user.
                        if (!ConfLocalHelper.isInBOMeeting()) {
                            CmmUserList userList = ConfMgr.getInstance().getUserList();
                            if (confCtx.isBindTelephoneUserEnable() && userToOpt.isPureCallInUser() && userList != null && userList.hasNoAudioClientUser()) {//merge video
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_MERGE_VIDEO,
                                        ctx.getResources().getString(R.string.zm_mi_merge_video_116180)));
                            } else if (confCtx.isBindTelephoneUserEnable() && userToOpt.isNoAudioClientUser() && userList != null && userList.hasPureCallInUser()) {//merge audio
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_MERGE_AUDIO,
                                        ctx.getResources().getString(R.string.zm_mi_merge_audio_116180)));
                            } else if (confCtx.isUnbindTelephoneUserEnable() && userToOpt.isBoundTelClientUser()) {//separate audio
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_EDIT_USER_NAME,
                                        ctx.getResources().getString(R.string.zm_mi_separate_audio_116180)));
                            }
                        }

                        // Everything below this point in the block applies only when the target is
                        // neither host nor co-host. The original or alternative host check uses
                        // the user's id string.
                        String userZoomId = userToOpt.getUserZoomID();
                        boolean isOriginalHostOrAltHost = ConfMgr.getInstance().isUserOriginalorAltHost(userZoomId);
                        if (!userToOpt.isHost() && !userToOpt.isCoHost()) {
                            // Recording items need both local-record switches off. Disallow is
                            // offered when the target can record; allow is offered only if the
                            // client OS supports recording and recording is not disabled.
                            if (!confCtx.isAuthLocalRecordDisabled() && !confCtx.isLocalRecordDisabled()) {
                                if (userToOpt.canRecord()) {
                                    target.add(new MenuItem2(
                                            MenuItem2.ACTION_TYPE_ALLOW_DISALLOW_RECORD, ctx
                                            .getResources().getString(
                                                    R.string.zm_mi_disallow_record)));
                                } else if (userToOpt.clientOSSupportRecord()) {
                                    if (!confCtx.isRecordDisabled()) {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_ALLOW_DISALLOW_RECORD, ctx
                                                .getResources().getString(
                                                        R.string.zm_mi_allow_record)));
                                    }
                                }
                            }

                            // One enter-silent-mode action is offered, with a put-on-waiting label
                            // when the waiting-list feature is supported and a silent-mode label
                            // otherwise. It needs silent-mode support from the capability check
                            // above.
                            if (!isBOModerator) {
                                if (isSilentModeSupported) {
                                    if (confCtx.supportPutUserinWaitingListUponEntryFeature()) {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_ENTER_SILENT_MODE, ctx
                                                .getResources().getString(R.string.zm_mi_put_on_waiting)));
                                    } else {
                                        target.add(new MenuItem2(
                                                MenuItem2.ACTION_TYPE_ENTER_SILENT_MODE, ctx
                                                .getResources().getString(R.string.zm_mi_enter_silent_mode)));
                                    }
                                }
                            }

                            // In webinars the downgrade is withheld from phone-only users and from
                            // original or alternative hosts.
                            if (confCtx.isWebinar()) {
                                if (!userToOpt.isPureCallInUser() && !isOriginalHostOrAltHost) { //Cannot downgrade pureCallIn user and original host/alt host
                                    //downgrade to attendee
                                    target.add(new MenuItem2(
                                            MenuItem2.ACTION_TYPE_WEBINAR_ATTENDEE, ctx
                                            .getResources().getString(R.string.zm_webinar_mi_downgrade_to_attendee)));
                                }
                            }

                            // Expel here is withheld from BO moderators, while the silent-mode
                            // branch above adds expel for every host, co-host or BO moderator.
                            if (!isBOModerator) {
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_EXPEL,
                                        ctx.getResources().getString(R.string.zm_mi_expel)));
                            }
                        }
                    }
                } else {
                    // Attendee viewing another participant
                    if (!myself.isHost() && !myself.isCoHost() && !myself.isBOModerator()) {
                        // A viewer without host, co-host or BO moderator role in a webinar gets at
                        // most chat. It also needs the target not in silent mode, chat not
                        // switched off, and a target that is neither H.323 nor phone-only.
                        if (confCtx.isWebinar()) {
                            if (!isInSilentMode && !confCtx.isChatOff()
                                    && !confCtx.isPrivateChatOFF()
                                    && !userToOpt.isH323User() && !userToOpt.isPureCallInUser()) {
                                target.add(new MenuItem2(MenuItem2.ACTION_TYPE_CHAT, ctx.getResources()
                                        .getString(R.string.zm_mi_chat)));
                            }
                        } else if (!isInSilentMode) {
                            // Outside webinars chat follows the same chat switches, but an
                            // ordinary-attendee target is also blocked when the attendee chat
                            // privilege equals 3; host, co-host and BO moderator targets stay
                            // reachable.
                            if (!confCtx.isPrivateChatOFF() && !confCtx.isChatOff()) {
                                if (!userToOpt.isH323User() && !userToOpt.isPureCallInUser()) {
                                    boolean isAttendeeChatPriviledgeAvaliable = true;

                                    if (!userToOpt.isHost() && !userToOpt.isCoHost() && !userToOpt.isBOModerator()) {
                                        CmmConfStatus confStatus1 = ConfMgr.getInstance().getConfStatusObj();
                                        if (confStatus1 != null && confStatus1.getAttendeeChatPriviledge() == 3) {
                                            isAttendeeChatPriviledgeAvaliable = false;
                                        }
                                    }

                                    if (isAttendeeChatPriviledgeAvaliable) {
                                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_CHAT, ctx.getResources()
                                                .getString(R.string.zm_mi_chat)));
                                    }
                                }
                            }

                            // Same camera-control rule as the host path: meeting support, a
                            // switchable sending camera or positive camFecc, and then both sending
                            // and source.
                            ConfAppProtos.CmmVideoStatus videoStatus = userToOpt.getVideoStatusObj();
                            boolean isSending = videoStatus != null ? videoStatus.getIsSending() : false;
                            boolean isSource = videoStatus != null ? videoStatus.getIsSource() : false;
                            int camFecc = videoStatus != null ? videoStatus.getCamFecc() : 0;
                            if (confCtx.isMeetingSupportCameraControl()
                                    && ((userToOpt.supportSwitchCam() && isSending) || camFecc > 0)) {
                                if (isSending && isSource) {
                                    if (ConfMgr.getInstance().getVideoObj().canControlltheCam(userToOpt.getNodeId())) {
                                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_GIVEUP_FECC, ctx
                                                .getResources().getString(R.string.zm_fecc_btn_give_up)));
                                    } else {
                                        target.add(new MenuItem2(MenuItem2.ACTION_TYPE_REQUEST_FECC,
                                                ctx.getResources()
                                                        .getString(R.string.zm_fecc_btn_request)));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Equals the number of items added in this call, given the empty list callers pass.
            return target.size();
        }

        @Override
        public int getCount() {
            // Tracks the shared items list directly, so reloadItems must call notifyDataSetChanged
            // after changing it.
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are stable only until the next rebuild.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // Recycled rows are reused; a new row is inflated only when none is supplied.
            if (view == null) {
                view = View.inflate(activity, R.layout.zm_dialog_list_item, null);
            }

            ImageView icon = (ImageView) view.findViewById(R.id.imgIcon);
            TextView label = (TextView) view.findViewById(R.id.txtLabel);
            View check = view.findViewById(R.id.check);
            // Only the label is bound per row; the text comes from the item at this position.
            label.setText(items.get(position).label);

            // Reset view
            icon.setVisibility(View.GONE);
            check.setVisibility(View.GONE);
            return view;
        }
    }
}
