/*
 * Hosts a phone screen with four tabs chosen by the integer selectedPosition: 0 shows the dial
 * keyboard, 1 the call history list, 2 the voicemail list and 3 the shared-line list. The position
 * is stored under "pbx_fragment_index" on each tab click and in the saved instance state. Clicks,
 * call-service callbacks and lifecycle events change selectedPosition or inEditMode and then call
 * refreshTabs, which rebuilds every tab-dependent view from those two fields. Edit mode adds a
 * bottom panel with select-all and delete buttons as its own window, driven by the shared
 * observable through update. Tapping an item fills and opens a cover panel with its details.
 */
package app.sip.pbx;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.ptapp.ZoomMessengerUI;
import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.zipow.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;
import com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.util.ZMPhoneUtils;
import com.zipow.videobox.view.IMView;
import com.zipow.videobox.view.mm.MMConnectAlertView;
import com.zipow.videobox.view.sip.PhonePBXHistoryListView;
import com.zipow.videobox.view.sip.PhonePBXListCoverView;
import com.zipow.videobox.view.sip.PhonePBXSharedLineRecyclerView;
import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;
import com.zipow.videobox.view.sip.SipDialKeyboardFragment;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.AccessibilityUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.PullDownRefreshListView;

import app.sip.ui.SipBadgeManager;
import app.sip.ui.SipCallConfig;
import app.sip.ui.SipCallControl;
import app.sip.ui.SipCallFilter;
import app.sip.ui.SipCallManager;
import app.sip.ui.SipEventHub;
import app.sip.ui.SipRecordingInfo;
import app.dialogs.ConfirmDialogs;
import app.model.contact.BareRecord;

/**
 * Acts as click, editor, buddy-list, IMView.e_2 and Observer callback for itself; each interface
 * method is implemented further down, X being the IMView.e_2 entry.
 */
public class PhonePBXFragment extends ZMDialogFragment implements View.OnClickListener,
        TextView.OnEditorActionListener, ZMBuddySyncInstance.ZMBuddyListListener, IMView.e_2, Observer {
    /**
     * Tab index, 0 to 3 as used throughout refreshTabs. It is loaded from preferences in
     * onCreateView, replaced by saved state when present, and written back by every tab click in
     * onClick.
     */
    public int selectedPosition = 0;

    private static final int DEFAULT_INDEX = 0;

    /**
     * Request codes for the RECORD_AUDIO prompt. handleRequestPermissionResult matches each one to
     * the pending value it resumes: 11 to pendingPhone and pendingDisplayName, 13 to
     * pendingCallNumber, 14 to pendingPickupNumber.
     */
    private static final int REQUEST_CALL_PERMISSION_FOR_CALL = 11;

    private static final int REQUEST_CALL_PERMISSION_FOR_ACCEPT = 13;

    private static final int REQUEST_CALL_PERMISSION_FOR_PICK = 14;

    /**
     * Name under which a permission result is handed to the event task manager;
     * onRequestPermissionsResult uses it both as the EventAction name and as the key.
     */
    private static final String REQUEST_PERMISSION_DIALOGTAG =
            "PhonePBXFragmentPermissionResult";

    public View tabAll;

    public View tabVoiceMail;

    public View tabSharedLine;

    public View tabKeyboard;

    public View titleLeft;

    public View titleCenter;

    public PhonePBXListCoverView coverView;

    public View contentContainer;

    public View filterLayout;

    public TextView filterButton;

    public Button editButton;

    public ImageView deleteButton;

    public TextView selectAllButton;

    public PhonePBXHistoryListView callHistoryList;

    public PhonePBXSharedLineRecyclerView sharedLineList;

    public View sharedLineLayout;

    public SipDialKeyboardFragment dialKeyboard;

    public PhonePBXVoiceMailListView voiceMailList;

    public TextView voiceBubble;

    public TextView callHistoryBubble;

    public View emptyPanel;

    public TextView emptyViewText;

    public TextView emptyViewTitle;

    public MMConnectAlertView connectAlertView;

    public View editOverlayView;

    public WindowManager windowManager;

    public TextView voiceMailTab;

    public TextView callHistoryTab;

    public Button backToCallButton;

    /**
     * Parked while a RECORD_AUDIO request is outstanding. They are cleared only after the matching
     * result finds the permission granted, so a denial leaves them set until the next request
     * overwrites them.
     */
    public String pendingPhone;

    public String pendingDisplayName;

    public String pendingCallNumber;

    public String pendingPickupNumber;

    /**
     * Saved with the instance state. Every tab click and btnClear set it to false, and
     * updateEmptyPanel clears it when the visible list turns out empty.
     */
    public boolean inEditMode = false;

    /**
     * Set by X and never cleared in this class. While true, every scheduleRefresh call posts a
     * delayed message 2.
     */
    public boolean needsRefresh = false;

    /**
     * Key of the row to refocus for accessibility. On tab 1 it is looked up as an id, on tabs 2
     * and 3 it is parsed as a decimal row position.
     */
    public String accessibilityTarget = "";

    @Override
    public void update(Observable observable, Object arg) {
        if (!isAdded()) {
            return;
        }

        if (editOverlayView != null && editOverlayView.isAttachedToWindow()) {
            if (arg instanceof Boolean) {
                boolean enable = (Boolean) arg;
                deleteButton.setEnabled(enable);
            }
            if (arg instanceof Integer) {
                if ((Integer) arg == 2) {
                    selectAllButton
                            .setText(getString(R.string.zm_sip_unselect_all_61381));
                } else {
                    selectAllButton
                            .setText(getString(R.string.zm_sip_select_all_61381));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View contentView = inflater.inflate(R.layout.zm_sip_pbx,
                container, false);

        tabAll = contentView.findViewById(R.id.panelTabAll);
        tabVoiceMail = contentView
                .findViewById(R.id.panelTabVoiceMail);
        tabSharedLine = contentView.findViewById(R.id.panelTabSharedLine);
        tabKeyboard = contentView
                .findViewById(R.id.panelTabKeyboard);
        titleLeft = contentView.findViewById(R.id.panelTitleLeft);
        titleCenter = contentView.findViewById(R.id.panelTitleCenter);
        connectAlertView = contentView
                .findViewById(R.id.panelConnectionAlert);
        callHistoryList = contentView
                .findViewById(R.id.listviewAllCalls);
        voiceMailList = contentView
                .findViewById(R.id.listviewVoiceMails);
        sharedLineLayout = contentView.findViewById(R.id.layout_shared_line);
        sharedLineList = contentView.findViewById(R.id.sharedLineRecyclerView);
        voiceBubble = contentView
                .findViewById(R.id.txtVoiceBubble);
        callHistoryBubble = contentView
                .findViewById(R.id.txtCallHistoryBubble);
        FragmentManager fm = getChildFragmentManager();
        // The keyboard is a child fragment declared in the layout, so it comes from the child
        // fragment manager and may be null if that layout lacks it.
        dialKeyboard = (SipDialKeyboardFragment) fm
                .findFragmentById(R.id.sipDialKeyboard);
        editButton = contentView
                .findViewById(R.id.btnEdit);
        emptyViewText = contentView
                .findViewById(R.id.txtEmptyView);
        emptyViewTitle = contentView
                .findViewById(R.id.txtEmptyViewTitle);
        emptyPanel = contentView.findViewById(R.id.txtEmptyPanel);
        voiceMailTab = contentView
                .findViewById(R.id.voicemailTab);
        callHistoryTab = contentView
                .findViewById(R.id.callHistoryTab);
        coverView = contentView
                .findViewById(R.id.cover);
        contentContainer = contentView
                .findViewById(R.id.contentContainer);
        filterLayout = contentView
                .findViewById(R.id.layout_filter);
        filterButton = contentView
                .findViewById(R.id.btnFilter);
        backToCallButton = contentView
                .findViewById(R.id.btn_back_to_call);

        // All of these views route to onClick, which branches on the view id. The select-all and
        // delete buttons get the same listener later, in showEditOverlay.
        editButton.setOnClickListener(this);
        tabAll.setOnClickListener(this);
        tabVoiceMail.setOnClickListener(this);
        tabSharedLine.setOnClickListener(this);
        tabKeyboard.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        backToCallButton.setOnClickListener(this);
        ZMPhoneUtils.upgradeZoomPhonePreference(getActivity());
        // The stored index, or 0 when nothing is stored, is only the starting value. A saved
        // instance state, when present, replaces both the tab and the edit mode.
        selectedPosition = ZMPhoneUtils.readIntValue(
                "pbx_fragment_index",
                DEFAULT_INDEX);
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState
                    .getInt("mSelectedPosition");
            inEditMode = savedInstanceState.getBoolean("mIsInEditMode");
        }
        if (dialKeyboard != null) {
            Objects.requireNonNull(dialKeyboard);
        }
        callHistoryList.setParentFragment(this);
        voiceMailList.setParentFragment(this);
        sharedLineList.setParentFragment(this);

        // AccessibilityControl has no members, so this anonymous instance adds no behaviour of its
        // own.
        callHistoryList
                .setOnAccessibilityControl(new AccessibilityControl() {
                });
        // Whenever the cover reports an expand change, vertical scroll bars are switched back on
        // for all three lists.
        coverView.setExpandListener(new CoverViewCallbacks.CoverExpandListener() {
            public void onExpandChanged() {
                callHistoryList.setVerticalScrollBarEnabled(true);
                voiceMailList.setVerticalScrollBarEnabled(true);
                sharedLineList.setVerticalScrollBarEnabled(true);
            }
        });
        // onDestroyView unregisters each of these. It removes callEventListener,
        // repositoryListener, lineMgrListener and the observer through the same managers, and
        // passes pbxListener to the event hub's listener list.
        SipCallManager.getInstance().addListener(callEventListener);
        SipCallManager.getInstance().addServiceListener(pbxListener);
        SipBadgeManager.getInstance().addListener(repositoryListener);
        SipCallControl.getInstance().addListener(lineMgrListener);
        PhoneStateNotifier.observable.addObserver(this);
        connectAlertView
                .setActionType(1);
        // Runs before the view is returned, so the filter row already matches the restored tab. A
        // delayed message is posted here only if X already set needsRefresh on this fragment
        // instance.
        scheduleRefresh();
        return contentView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the call service is stopped, pull-to-refresh is turned off on both lists and
        // sharedLineList.j0 is skipped. When it is running, both are enabled again.
        boolean isNormalCall = SipCallManager.getInstance().isServiceStopped();

        callHistoryList.setPullDownRefreshEnabled(!isNormalCall);

        // The adapter may still be null at this point, so the redraw request is guarded.
        BaseAdapter adapter = callHistoryList.m0;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        voiceMailList.setPullDownRefreshEnabled(!isNormalCall);

        if (!isNormalCall) {
            sharedLineList.j0();
        }

        refreshTabs();
        // The buddy listener is active only between onResume and onPause, which removes it again.
        ZMBuddySyncInstance.getInsatance().addListener(this);
        focusSelectedItem();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Performs the same steps as dismissCoverPanel, but skips them while
        // UIUtil.gProxiWakeLockHeld returns true.
        if (coverView != null && coverView.o()) {
            if (!UIUtil.gProxiWakeLockHeld()) {
                if (coverView.n()) {
                    coverView.s();
                    coverView.A0.b();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must stay identical to the ones read in onCreateView, or the tab and edit mode
        // are lost across recreation.
        outState.putInt("mSelectedPosition", selectedPosition);
        outState.putBoolean("mIsInEditMode", inEditMode);
    }

    @Override
    public void onDestroyView() {
        // Pending handler messages are dropped first, so a delayed message cannot reach the lists
        // after their view is gone.
        handler.removeCallbacksAndMessages(null);

        SipBadgeManager.getInstance().removeListener(repositoryListener);
        SipCallManager.getInstance();
        if (pbxListener != null) {
            SipEventHub.getInstance().listenerList.c(pbxListener);
        }
        SipCallManager.getInstance().removeListener(callEventListener);
        SipCallControl.getInstance().removeListener(lineMgrListener);
        PhoneStateNotifier.observable.deleteObserver(this);

        // Values held in fields of the three lists are passed to the same managers' remove calls,
        // and Z0's pending callbacks and messages are cleared, before super tears the view down.
        callHistoryList.i();
        SipBadgeManager.getInstance().removeListener(callHistoryList.u0);
        PTUI.getInstance().removePTUIListener(callHistoryList.v0);

        SipBadgeManager.getInstance().removeListener(voiceMailList.t0);

        SipCallManager.getInstance().removeListener(sharedLineList.e1);
        SipCallControl.getInstance().removeListener(sharedLineList.f1);
        ZoomMessengerUI.getInstance().removeListener(sharedLineList.g1);
        PTUI.getInstance().removePTUIListener(sharedLineList.h1);
        sharedLineList.Z0.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 12 is forwarded unchanged to the dial keyboard. Every other code is wrapped in an
        // EventAction and handed to the event task manager under REQUEST_PERMISSION_DIALOGTAG. If
        // there is no event task manager, the result is dropped.
        if (requestCode == 12) {
            if (dialKeyboard != null) {
                dialKeyboard.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else {
            EventTaskManager eventTaskManager = getEventTaskManager();
            if (eventTaskManager != null) {
                final String eventName = REQUEST_PERMISSION_DIALOGTAG;
                EventAction action = new EventAction(eventName) {
                    @Override
                    public void run(final IUIElement target) {
                        if (target instanceof PhonePBXFragment) {
                            PhonePBXFragment frag = (PhonePBXFragment) target;
                            if (!frag.isAdded()) {
                                // the checks below need the fragment attached to the activity
                                return;
                            }
                            frag.handleRequestPermissionResult(requestCode, permissions, grantResults);
                        }
                    }
                };
                eventTaskManager.d(eventName, action, true);
            }
        }
    }

    /**
     * Each branch checks RECORD_AUDIO again instead of reading grantResults. A grant resumes the
     * parked action and clears its field; a denial returns early and leaves the field set. Codes
     * other than 11, 13 and 14 do nothing, and on devices below API 23 no check is made.
     */
    private void handleRequestPermissionResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {

        // A cancelled request can deliver null arrays; such a result is ignored and the pending
        // values are kept.
        if (permissions == null || grantResults == null) {
            return;
        }

        if (requestCode == REQUEST_CALL_PERMISSION_FOR_CALL) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            if (pendingPhone != null) {
                Objects.requireNonNull(SipCallManager.getInstance());
            }

            pendingPhone = null;
            pendingDisplayName = null;
        } else if (requestCode == REQUEST_CALL_PERMISSION_FOR_ACCEPT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            if (pendingCallNumber != null) {
                // Resumes through acceptCall, so the in-call check still runs; a call that started
                // meanwhile gets the error instead.
                this.acceptCall(pendingCallNumber);
            }

            pendingCallNumber = null;
        } else if (requestCode == REQUEST_CALL_PERMISSION_FOR_PICK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            if (pendingPickupNumber != null) {
                // Resumes through pickUpCall, so the in-call and in-meeting checks still apply
                // after the grant.
                this.pickUpCall(pendingPickupNumber);
            }

            pendingPickupNumber = null;
        }
    }

    @Override
    public void X() {
        if (!inEditMode) {
            if (callHistoryList != null) {
                callHistoryList.k();
            }

            if (voiceMailList != null) {
                voiceMailList.i();
            }
        }

        needsRefresh = true;
    }

    public void dialWithPermission(final String phone, final String displayName) {
        // Returns at once when StringUtil.m rejects the phone value, before any permission prompt.
        if (StringUtil.m(phone)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later without RECORD_AUDIO, the number and name are parked and code 11
            // is requested. The call then continues in handleRequestPermissionResult.
            if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                pendingPhone = phone;
                pendingDisplayName = displayName;
                String[] permissions =
                        {android.Manifest.permission.RECORD_AUDIO};
                zm_requestPermissions(permissions,
                        REQUEST_CALL_PERMISSION_FOR_CALL);
                return;
            }
        }

        Objects.requireNonNull(SipCallManager.getInstance());
    }

    /**
     * Refreshes the badge manager and the filter row on every call. Clearing message 2 before
     * posting keeps at most one pending, so bursts are debounced: calls at 0 ms and 200 ms leave
     * one message, due at 500 ms.
     */
    public final void scheduleRefresh() {
        SipBadgeManager.getInstance().refresh();
        updateFilterVisibility();
        if (needsRefresh) {
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 300);
        }
    }

    public void updateEmptyPanel() {
        // Only tabs 1 and 2 can show the empty panel. Whichever of the two lists is visible is
        // tested, and it counts as empty when it has no data and its o0 view is GONE.
        if (selectedPosition == 1 || selectedPosition == 2) {
            boolean empty;

            if (callHistoryList.getVisibility() == View.VISIBLE) {
                empty = callHistoryList.getDataCount() == 0 &&
                        callHistoryList.o0.getVisibility() == View.GONE;
            } else {
                empty = voiceMailList.getDataCount() == 0 &&
                        voiceMailList.o0.getVisibility() == View.GONE;
            }

            // An empty list also ends edit mode: the overlay window is removed and both lists
            // leave delete mode.
            if (empty) {
                emptyPanel.setVisibility(View.VISIBLE);
                updateEmptyText();
                if (inEditMode) {
                    inEditMode = false;
                    removeOverlayView();
                    callHistoryList.setDeleteMode(false);
                    voiceMailList.setDeleteMode(false);
                }
            } else {
                emptyPanel.setVisibility(View.GONE);
            }

            // Trace for an empty list while editing: the block above resets inEditMode to false,
            // so this test hides the edit button. A list with data keeps the button in every case.
            if (this.inEditMode || !empty) {
                this.editButton.setVisibility(View.VISIBLE);
            } else {
                this.editButton.setVisibility(View.GONE);
            }
        } else {
            emptyPanel.setVisibility(View.GONE);
        }
    }

    public final SipCallFilter getCallFilter() {
        return null;
    }

    public final void refreshTabs() {
        if (!isAdded()) {
            return;
        }

        // attach the cover panel to the list of the current tab
        PullDownRefreshListView targetListView = selectedPosition == 1 ? callHistoryList : voiceMailList;
        // The cover is tied to the call history list only on tab 1; on tabs 0, 2 and 3 it is tied
        // to the voicemail list.
        View coverContent = coverView.n0;
        coverView.t = coverContent;
        coverView.f_4 = targetListView;
        coverView.l = contentContainer;
        // Adding a view that already has a parent throws, so the content is added only while it is
        // detached. This makes repeated refreshTabs calls harmless.
        if (coverContent.getParent() == null) {
            coverView.addView(coverContent);
        }

        tabKeyboard
                .setSelected(selectedPosition == 0);

        // Show or hide transactions are committed only when the keyboard's visibility actually has
        // to change, so repeated calls commit nothing.
        if (selectedPosition == 0) {
            if (dialKeyboard != null && !dialKeyboard.isVisible()) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.show(dialKeyboard);
                fragmentTransaction.commit();
            }
        } else {
            if (dialKeyboard != null && dialKeyboard.isVisible()) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.hide(dialKeyboard);
                fragmentTransaction.commit();
            }
        }

        tabAll.setSelected(selectedPosition == 1);
        callHistoryList
                .setVisibility(selectedPosition == 1 ? View.VISIBLE
                        : View.GONE);
        // The centre title gives way to edit mode on every tab.
        titleCenter
                .setVisibility(inEditMode ? View.GONE : View.VISIBLE);
        tabVoiceMail.setSelected(selectedPosition == 2);
        voiceMailList
                .setVisibility(selectedPosition == 2 ? View.VISIBLE
                        : View.GONE);
        updateFilterVisibility();

        tabSharedLine.setSelected(selectedPosition == 3);
        sharedLineLayout
                .setVisibility(selectedPosition == 3 ? View.VISIBLE
                        : View.GONE);

        // Entering the shared-line tab calls j0; on any other tab the i1 callbacks are removed
        // from Z0, as onPause also does.
        if (selectedPosition == 3) {
            sharedLineList.j0();
        } else {
            sharedLineList.Z0.removeCallbacks(sharedLineList.i1);
        }

        // Edit is offered on tabs 1 and 2, or while already editing. updateEmptyPanel below can
        // still hide it again.
        if (inEditMode || selectedPosition == 1 || selectedPosition == 2) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        // Both lists follow the edit flag, including the one currently hidden, so switching tabs
        // never leaves a list in a stale mode.
        callHistoryList.setDeleteMode(inEditMode);
        voiceMailList.setDeleteMode(inEditMode);
        scheduleRefresh();
        // Runs last so its emptiness check has the final say on the edit button and edit mode set
        // above.
        updateEmptyPanel();

        // An empty count blanks the bubble and hides it with INVISIBLE, which keeps its layout
        // space, and the tab description reports 0. Otherwise the count is both shown and spoken.
        // The call history bubble below follows the same rule.
        if (isAdded()) {
            SipBadgeManager badgeManager = SipBadgeManager.getInstance();
            badgeManager.refresh();
            String count = "";
            if (StringUtil.m(count)) {
                voiceBubble.setText("");
                voiceMailTab.setContentDescription(getString(
                        R.string.zm_sip_accessbility_voice_mail_unread_bubble_61381,
                        "0"));
                voiceBubble.setVisibility(View.INVISIBLE);
            } else {
                voiceBubble.setText(count);
                voiceMailTab.setContentDescription(getString(
                        R.string.zm_sip_accessbility_voice_mail_unread_bubble_61381,
                        count));
                voiceBubble.setVisibility(View.VISIBLE);
            }
        }
        if (isAdded()) {
            SipBadgeManager badgeManager = SipBadgeManager.getInstance();
            badgeManager.refresh();
            String count = "";
            if (StringUtil.m(count)) {
                callHistoryBubble.setText("");
                callHistoryTab.setContentDescription(getString(
                        R.string.zm_sip_accessbility_call_history_unread_bubble_61381,
                        "0"));
                callHistoryBubble.setVisibility(View.INVISIBLE);
            } else {
                callHistoryBubble.setText(count);
                callHistoryTab.setContentDescription(getString(
                        R.string.zm_sip_accessbility_call_history_unread_bubble_61381,
                        count));
                callHistoryBubble.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateFilterVisibility() {
        // The filter row appears only on tab 1 and only outside edit mode.
        if (selectedPosition != 1 || inEditMode) {
            filterLayout.setVisibility(View.GONE);
        } else {
            filterLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On tab 1 the generic history texts are the default; a filter whose value is 2 or 3 swaps in
     * its own title and message pair, and other values keep the default. Tab 2 uses the voicemail
     * pair. Tabs 0 and 3 leave both texts untouched.
     */
    public final void updateEmptyText() {
        int titleResId;
        int msgResId;
        if (selectedPosition == 1) {
            SipCallFilter callFilter = getCallFilter();

            titleResId = R.string.zm_sip_call_history_empty_view_title_61381;
            msgResId = R.string.zm_sip_call_history_empty_view_61381;

            if (callFilter != null) {
                int filterID = callFilter.value;
                if (filterID == 2) {
                    titleResId = R.string.zm_sip_call_history_missed_empty_view_title_109884;
                    msgResId = R.string.zm_sip_call_history_missed_empty_view_109884;
                } else if (filterID == 3) {
                    titleResId = R.string.zm_sip_call_history_recording_empty_view_title_109884;
                    msgResId = R.string.zm_sip_call_history_recording_empty_view_109884;
                }
            }

            emptyViewTitle.setText(titleResId);
            emptyViewText.setText(msgResId);
        } else if (selectedPosition == 2) {
            titleResId = R.string.zm_sip_call_mail_empty_view_title_61381;
            emptyViewTitle.setText(titleResId);
            msgResId = R.string.zm_sip_call_mail_empty_view_61381;
            emptyViewText.setText(msgResId);
        }
    }

    /**
     * Refused with an error while a phone call is active. During a meeting it picks up only after
     * the user confirms the dialog; otherwise it picks up at once. A missing context or activity
     * drops the request without any message.
     */
    public final void pickUpCall(final String number) {
        if (SipCallManager.isInPhoneCall()) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            String title = context.getString(R.string.zm_title_error);
            String content = context
                    .getString(R.string.zm_sip_can_not_pickup_on_phone_call_111899);
            SipCallManager.getInstance().showErrorMessage(title, content, 0);
            return;
        }
        if (SipCallConfig.getInstance().isInMeeting) {
            if (getActivity() == null) {
                return;
            }

            String title = getString(R.string.zm_sip_callpeer_inmeeting_title_108086);
            String content = getString(R.string.zm_sip_pickup_inmeeting_msg_108086);

            ConfirmDialogs.show(getActivity(), title, content, new ConfirmDialogs.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    SipCallControl.getInstance().pickupCall(number);
                }
            });
            return;
        }
        SipCallControl.getInstance().pickupCall(number);
    }

    /**
     * Refused with an error message while another phone call is active; a missing context drops
     * the request silently.
     */
    public final void acceptCall(final String callId) {
        if (SipCallManager.isInPhoneCall()) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            String title = context.getString(R.string.zm_title_error);
            String content = context
                    .getString(R.string.zm_sip_can_not_accept_on_phone_call_111899);
            SipCallManager.getInstance().showErrorMessage(title, content, 0);
            return;
        }
        SipCallManager.getInstance().acceptCall(callId);
    }

    public void toggleEditMode() {
        // The cover is collapsed before the flag flips. Leaving edit mode removes the overlay and
        // empties the collections held by both lists; entering it adds the overlay. refreshTabs
        // then applies the new mode to every view.
        collapseCoverPanel();
        inEditMode = !inEditMode;

        if (!inEditMode) {
            removeOverlayView();
            if (!callHistoryList.s0.isEmpty()) {
                callHistoryList.s0.clear();
            }
            if (!voiceMailList.r0.isEmpty()) {
                voiceMailList.r0.clear();
            }
        } else {
            showEditOverlay();
        }
        refreshTabs();
    }

    public final void dismissCoverPanel() {
        // Performs the same steps as onStop but ignores the wake lock. It is used when a new call
        // starts and when the fragment is hidden.
        if (coverView != null && coverView.o()) {
            if (coverView.n()) {
                coverView.s();
                coverView.A0.b();
            }
        }
    }

    /**
     * Returns true only if edit mode was active and has now been left; returns false when it was
     * already off. Unlike toggleEditMode it leaves the cover panel alone.
     */
    public final boolean exitEditMode() {
        if (inEditMode) {
            inEditMode = false;
            if (!callHistoryList.s0.isEmpty()) {
                callHistoryList.s0.clear();
            }
            if (!voiceMailList.r0.isEmpty()) {
                voiceMailList.r0.clear();
            }
            refreshTabs();
            removeOverlayView();
            return true;
        }
        return false;
    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that creates the
     * fragment. Message 1 clears the voicemail adapter's items and calls the list's i method;
     * message 2 is the one posted by scheduleRefresh.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (voiceMailList != null) {
                        voiceMailList.m0.clearItems();
                        voiceMailList.i();
                    }
                    break;
                case 2:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // A null view is ignored; otherwise the branch is chosen by view id alone.
        if (v == null) {
            return;
        }

        int id = v.getId();

        if (id == R.id.panelTabAll) {
            // Every tab branch follows the same order: collapse the cover, store the index, set
            // selectedPosition, clear edit mode, then call refreshTabs. The voicemail and keyboard
            // branches also call callHistoryList.g first.
            this.collapseCoverPanel();
            ZMPhoneUtils
                    .saveIntValue("pbx_fragment_index", 1);
            this.selectedPosition = 1;
            this.inEditMode = false;
            refreshTabs();

        } else if (id == R.id.panelTabVoiceMail) {
            this.collapseCoverPanel();
            ZMPhoneUtils
                    .saveIntValue("pbx_fragment_index", 2);
            this.selectedPosition = 2;
            this.inEditMode = false;
            callHistoryList.g();
            refreshTabs();

        } else if (id == R.id.panelTabSharedLine) {
            this.collapseCoverPanel();
            ZMPhoneUtils
                    .saveIntValue("pbx_fragment_index", 3);
            this.selectedPosition = 3;
            this.inEditMode = false;
            refreshTabs();

        } else if (id == R.id.btnClear) {
            this.inEditMode = false;
            refreshTabs();

        } else if (id == R.id.btnKeyboard) {
            this.collapseCoverPanel();
            SipDialKeyboardFragment.A0(this, 0);

        } else if (id == R.id.btnEdit) {
            toggleEditMode();

        } else if (id == R.id.panelTabKeyboard) {
            this.collapseCoverPanel();
            ZMPhoneUtils
                    .saveIntValue("pbx_fragment_index", 0);
            this.selectedPosition = 0;
            this.inEditMode = false;
            callHistoryList.g();
            refreshTabs();

        } else if (id == R.id.delete) {
            this.collapseCoverPanel();
            SipCallManager callManager = SipCallManager.getInstance();
            Context context = getContext();
            if (callManager.checkAvailable(context)) {
                String messageButtonRight = "";
                if (selectedPosition == 1) {
                    messageButtonRight = callHistoryList.s0.size() < callHistoryList.getDataCount()
                            ? callHistoryList.getResources().getQuantityString(
                                    R.plurals.zm_sip_delete_x_items_61381,
                                    callHistoryList.s0.size(),
                                    Integer.valueOf(callHistoryList.s0.size()))
                            : callHistoryList.getResources().getString(R.string.zm_sip_delete_all_items_61381);
                } else if (selectedPosition == 2) {
                    messageButtonRight = voiceMailList.r0.size() < voiceMailList.getDataCount()
                            ? voiceMailList.getResources().getQuantityString(
                                    R.plurals.zm_sip_delete_x_items_61381,
                                    voiceMailList.r0.size(),
                                    Integer.valueOf(voiceMailList.r0.size()))
                            : voiceMailList.getResources().getString(R.string.zm_sip_delete_all_items_61381);
                }
                DialogUtils.showAlertDialog(
                        (ZMActivity) getActivity(),
                        messageButtonRight,
                        getString(R.string.zm_sip_delete_warn_61381),
                        R.string.zm_btn_delete,
                        R.string.zm_btn_cancel,
                        true,
                        new DeleteConfirmCallback(
                                this),
                        null);
            }
        } else if (id == R.id.select_all) {
            // The selection is rebuilt from scratch. It is cleared first, and only when
            // toggleSelectAll returns true are the adapter's selectedIds copied in. The button
            // label then follows that same result.
            this.collapseCoverPanel();
            boolean isSelectAll = false;
            if (selectedPosition == 1) {
                callHistoryList.s0.clear();
                isSelectAll = callHistoryList.m0.toggleSelectAll();
                if (isSelectAll) {
                    callHistoryList.s0.addAll(callHistoryList.m0.selectedIds);
                }
                callHistoryList.m0.notifyDataSetChanged();
            } else if (selectedPosition == 2) {
                voiceMailList.r0.clear();
                isSelectAll = voiceMailList.m0.toggleSelectAll();
                if (isSelectAll) {
                    voiceMailList.r0.addAll(voiceMailList.m0.selectedIds);
                }
                voiceMailList.m0.notifyDataSetChanged();
            }

            if (isSelectAll) {
                selectAllButton
                        .setText(getString(R.string.zm_sip_unselect_all_61381));
            } else {
                selectAllButton
                        .setText(getString(R.string.zm_sip_select_all_61381));
            }

        } else if (id == R.id.layout_filter) {
            // On tabs 1 and 2 the filter row refreshes the badge manager when an activity is
            // present; other tabs ignore the click.
            if (selectedPosition == 1) {
                Activity activity = getActivity();
                if (activity != null) {
                    SipBadgeManager badgeManager = SipBadgeManager.getInstance();
                    badgeManager.refresh();
                }
            } else if (selectedPosition == 2) {
                Activity activity = getActivity();
                if (activity != null) {
                    SipBadgeManager badgeManager = SipBadgeManager.getInstance();
                    badgeManager.refresh();
                }
            }
        } else if (id == R.id.btn_back_to_call) {
            // Posts a new BareRecord on the default EventBus, which is also what showCallScreen
            // does.
            EventBus.getDefault().post(
                    new BareRecord());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 109 returning RESULT_OK with a phone number extra leads to a dial. The
        // display name may be null and is passed on as is.
        if (requestCode == 109) {
            if (resultCode == Activity.RESULT_OK) {
                String phoneNumber = data
                        .getStringExtra("RESULT_PHONE_NUMBER");
                String displayName = data
                        .getStringExtra("RESULT_DISPLAY_NAME");
                if (phoneNumber != null) {
                    dialWithPermission(phoneNumber, displayName);
                }
            }
        }
    }

    /**
     * Inflates the select-all and delete panel and adds it as a separate application-panel window
     * at the bottom of the activity, full width. FLAG_NOT_FOCUSABLE keeps key input in the
     * activity, and FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the screen behind.
     * Without an activity nothing is shown.
     */
    public final void showEditOverlay() {
        ZMActivity activity = (ZMActivity) this.getActivity();
        if (activity == null) {
            return;
        }

        editOverlayView = View.inflate(activity,
                R.layout.zm_sip_select_all, null);
        selectAllButton = editOverlayView
                .findViewById(R.id.select_all);
        deleteButton = editOverlayView.findViewById(R.id.delete);

        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Delete starts disabled; it becomes enabled only when the observable delivers Boolean
        // true to update.
        deleteButton.setEnabled(false);

        windowManager = activity
                .getWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.format = PixelFormat.RGBA_8888;
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        windowManager.addView(editOverlayView, params);
        // java.util.Observable keeps each observer only once, so registering again after
        // onCreateView adds no duplicate entry.
        PhoneStateNotifier.observable.addObserver(this);
    }

    public final void removeOverlayView() {
        // The observer is removed before the activity check, so update stops acting even if the
        // panel cannot be removed. Because Observable holds a single entry per observer, this also
        // ends the registration made in onCreateView.
        PhoneStateNotifier.observable.deleteObserver(this);
        ZMActivity activity = (ZMActivity) this.getActivity();
        if (activity == null) {
            return;
        }
        // The window manager reference may have been cleared by an earlier removal, so the
        // activity's own one is fetched instead.
        if (windowManager == null) {
            windowManager = activity.getWindowManager();
        }
        if (editOverlayView != null) {
            windowManager.removeView(editOverlayView);
        }
        // Clearing both references makes update's null check fail until showEditOverlay runs
        // again.
        editOverlaydestread();
    }

    private void editOverlaydestread() {
        windowManager = null;
        editOverlayView = null;
    }

    @Override
    public void onPause() {
        // Undoes the buddy listener added in onResume and removes the shared-line i1 callbacks
        // from Z0 while the fragment is paused.
        ZMBuddySyncInstance.getInsatance().removeListener(this);
        sharedLineList.Z0.removeCallbacks(sharedLineList.i1);
        super.onPause();
    }

    @Override
    public void onBuddyListUpdate() {

    }

    @Override
    public void onBuddyInfoUpdate(List<String> arg0, List<String> arg1) {
        // Any buddy info change refreshes both lists; the two id lists passed in are not
        // inspected.
        callHistoryList.q();
        voiceMailList.o();
    }

    public void showCallDetails(PhonePBXCallItem callItem, View selectedView, boolean isDeleteAvaiable) {
        // Fills the cover panel with one item and opens it. A tap that arrives while the cover's
        // d0 animator is running is ignored, so the cover is never refilled halfway through its
        // animation.
        ObjectAnimator coverAnimator = coverView.d0;
        boolean isAnimating = coverAnimator != null && coverAnimator.isRunning();
        if (isAnimating) {
            return;
        }

        coverView.setSelectListItemView(selectedView);
        coverView.setTag(callItem);
        coverView.S0 = isDeleteAvaiable;

        // The name gets the _miss colour only for an item that is both unread and a recording; all
        // other items get the normal name colour.
        if (callItem.isUnread && callItem.isRecording) {
            coverView.r0.setTextColor(coverView.getResources().getColor(R.color.zm_call_history_name_miss));
        } else {
            coverView.r0.setTextColor(coverView.getResources().getColor(R.color.zm_call_history_name));
        }

        // Recordings show the outgoing icon only when they are not inbound. Other items show the
        // unread-voicemail icon only when unread.
        if (callItem.isRecording) {
            if (callItem.isInbound) {
                coverView.z0.setVisibility(View.INVISIBLE);
            } else {
                coverView.z0.setVisibility(View.VISIBLE);
                coverView.z0.setImageResource(R.drawable.zm_ic_outgoing_call);
            }
            coverView.F0.setContentDescription(coverView.getContext()
                    .getString(R.string.zm_sip_accessbility_share_recording_67408));
        } else {
            if (callItem.isUnread) {
                coverView.z0.setVisibility(View.VISIBLE);
                coverView.z0.setImageResource(R.drawable.zm_unread_voicemail);
            } else {
                coverView.z0.setVisibility(View.INVISIBLE);
            }
            coverView.F0.setContentDescription(coverView.getContext()
                    .getString(R.string.zm_sip_accessbility_share_voicemail_67408));
        }

        coverView.y(false);
        coverView.G0.setEnabled(!callItem.isRestricted);
        coverView.r0.setText(callItem.displayName);
        coverView.s0.setText(callItem.displayNumber);
        // split("") yields one string per character, for example "123" becomes "1", "2", "3",
        // which StringUtil.c combines with a space so the number is spoken digit by digit.
        coverView.s0.setContentDescription(
                StringUtil.c(callItem.number.split(""), " "));

        String time = "";
        // createTime is in seconds and DateUtils expects milliseconds, hence the factor of 1000.
        long ms = callItem.createTime * 1000L;
        if (DateUtils.isToday(ms)) {
            time = coverView.getContext().getString(
                    R.string.zm_today_85318);
        } else {
            // Despite its name, this value is the current time minus 24 hours. It is compared with
            // ms by TimeUtil.m; a true result gives the yesterday label, and anything else gives a
            // numeric date with the year.
            long today = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            if (TimeUtil.m(ms, today)) {
                time = coverView.getContext().getString(
                        R.string.zm_yesterday_85318);
            } else {
                time = DateUtils.formatDateTime(coverView.getContext(), ms,
                        DateUtils.FORMAT_NUMERIC_DATE
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_SHOW_YEAR);
            }
        }
        coverView.t0.setText(time + " , " + TimeUtil.g(coverView.getContext(), ms));

        String voicemailId = callItem.id;
        coverView.y0.setOnClickListener(coverView);
        coverView.y0.setTag(voicemailId);
        coverView.k();

        // setDynamicHeight receives 0 for recordings, which also hide q0, and 1 for other items,
        // which show q0.
        if (callItem.isRecording) {
            coverView.q0.setVisibility(View.GONE);
            coverView.setDynamicHeight(0);
        } else {
            coverView.q0.setVisibility(View.VISIBLE);
            coverView.setDynamicHeight(1);

            SipBadgeManager badgeManager = SipBadgeManager.getInstance();
            String id = callItem.id;
            if (!StringUtil.m(id)) {
                badgeManager.refresh();
            }
        }

        // While a recording is downloading, A0.a is called. Otherwise A0.b is called and the
        // progress is set to 100 when l accepts the recording, or to 0 when it does not.
        if ((callItem.recording != null && callItem.recording.isDownloading)) {
            coverView.A0.a();
        } else {
            coverView.A0.b();

            if (coverView.l(callItem.recording)) {
                coverView.setDownloadProgress(100);
            } else {
                coverView.setDownloadProgress(0);
            }
        }

        // The MediaPlayer is created only while P0 is null, so only the first item opened goes
        // through this block and later items reuse the same player. An IOException from u is
        // caught and ignored, leaving the player without a source.
        if (coverView.P0 == null) {
            SipRecordingInfo recording = callItem.recording;
            MediaPlayer player = new MediaPlayer();
            coverView.P0 = player;
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                if (coverView.l(recording)) {
                    coverView.u(recording.text);
                }
            } catch (IOException e) {
            }
            player.setOnCompletionListener(new PlaybackCompletionListener(coverView));
            player.setOnErrorListener(new PlaybackErrorListener(coverView));
        }

        HeadsetUtil headSetUtil = HeadsetUtil.c();
        headSetUtil.g.a(coverView);

        SipBadgeManager badgeManager = SipBadgeManager
                .getInstance();
        badgeManager.addListener(coverView.U0);

        // d is called only after every field of the cover has been filled in above.
        this.coverView.d();
    }

    /**
     * Drives the back-to-call button: it is shown for any new call and hidden when a call ends
     * with no active calls left. A successful PBX user info query reapplies the tabs, and a
     * stopped service collapses the cover. Each override calls super first.
     */
    public SIPCallEventListenerUI.b_2
            callEventListener =
            new SIPCallEventListenerUI.b_2() {

                @Override
                public void OnCallTerminate(String callId,
                                            int callElapse) {
                    super.OnCallTerminate(callId, callElapse);
                    if (!SipCallManager.getInstance().hasActiveCalls()) {
                        backToCallButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void OnRequestDoneForQueryPBXUserInfo(
                        boolean success) {
                    super.OnRequestDoneForQueryPBXUserInfo(success);
                    if (success) {
                        refreshTabs();
                    }
                }

                @Override
                public void OnSIPCallServiceStoped(boolean success) {
                    super.OnSIPCallServiceStoped(success);
                    collapseCoverPanel();
                }

                @Override
                public void OnNewCallGenerate(String callId, int status) {
                    super.OnNewCallGenerate(callId, status);
                    backToCallButton.setVisibility(View.VISIBLE);
                    dismissCoverPanel();
                }
            };

    public ISIPCallRepositoryEventSinkListenerUI.b_2
            repositoryListener =
            new ISIPCallRepositoryEventSinkListenerUI.b_2() {
            };

    public SipEventHub.SipEventListener pbxListener =
            new SipEventHub.SipEventListener() {

                @Override
                public void onServiceStopped() {
                    exitEditMode();
                    collapseCoverPanel();
                    callHistoryList.setPullDownRefreshEnabled(false);
                    voiceMailList.setPullDownRefreshEnabled(false);
                    callHistoryList.i();
                    Dialog dialog = voiceMailList.s0;
                    if (dialog != null && dialog.isShowing()) {
                        voiceMailList.s0.dismiss();
                        voiceMailList.s0 = null;
                    }
                }

                @Override
                public void onServiceStarted() {
                    if (!inEditMode) {
                        callHistoryList.m0.clearItems();
                        callHistoryList.k();
                        SipBadgeManager.getInstance().refresh();
                        voiceMailList.m0.clearItems();
                        voiceMailList.i();
                        SipBadgeManager.getInstance().refresh();
                    }
                    callHistoryList.setPullDownRefreshEnabled(true);
                    voiceMailList.setPullDownRefreshEnabled(true);
                    sharedLineList.j0();
                }
            };

    public ISIPLineMgrEventSinkUI.b_2
            lineMgrListener =
            new ISIPLineMgrEventSinkUI.b_2() {
            };

    /**
     * Has no members; onCreateView hands callHistoryList an empty anonymous implementation.
     */
    public interface AccessibilityControl {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (callHistoryList != null && callHistoryList.getVisibility() == View.VISIBLE
                && callHistoryList.n0.getUserVisibleHint() == true) {
            callHistoryList.r0 = true;
        }

        if (!isVisibleToUser && isAdded() && isResumed()) {
            dismissCoverPanel();
            callHistoryList.g();
        }
        if (isVisibleToUser) {
            if (isAdded() && callHistoryList != null && voiceMailList != null) {
                this.X();
            }
        }
        if (dialKeyboard != null && dialKeyboard.d0 != null) {
            dialKeyboard.d0.setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    public final void collapseCoverPanel() {
        // Acts only when o returns true; after g it sends the accessibility focus back to the
        // selected row.
        if (coverView.o()) {
            coverView.g();
            focusSelectedItem();
        }
    }

    public final void focusSelectedItem() {
        // Runs only when accessibility is enabled and a target is set. With the cover open, it may
        // post a CoverRefreshTask after 1000 ms and does not touch the lists. A target that cannot
        // be parsed on tabs 2 and 3 is caught and ignored, and a position not below the data count
        // yields no view.
        Context context = getContext();
        if (context == null) {
            return;
        }
        AccessibilityManager am = (AccessibilityManager) context
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled() && !StringUtil.m(accessibilityTarget)) {
            if (this.coverView.o()) {
                if (AccessibilityUtil.e(coverView.getContext())) {
                    coverView.postDelayed(
                            new CoverRefreshTask(
                                    coverView), 1000);
                }
                return;
            }
            View destView = null;
            if (selectedPosition == 1) {
                int position = ((CallHistoryAdapter2) callHistoryList.getDataAdapter()).findPositionById(accessibilityTarget);
                if (callHistoryList.getDataCount() > position) {
                    // Header rows shift child indexes: position 2 with one header becomes child 3.
                    // getChildAt counts only the rows currently laid out, so a row scrolled out of
                    // view gives null and no event is sent.
                    position += callHistoryList.getHeaderViewsCount();
                    destView = callHistoryList.getChildAt(position);
                }
            } else {
                try {
                    if (selectedPosition == 2) {
                        int position = Integer.parseInt(accessibilityTarget);
                        if (voiceMailList.getDataCount() >
                                position) {
                            position += voiceMailList.getHeaderViewsCount();
                            destView = voiceMailList.getChildAt(position);
                        }
                    } else if (selectedPosition == 3) {
                        int position = Integer.parseInt(accessibilityTarget);
                        if (sharedLineList.getDataCount() > position) {
                            destView = sharedLineList.getChildAt(position);
                        }
                    }
                } catch (Exception e) {
                }
            }
            if (destView != null) {
                final View targetView = destView;
                // The event is posted 1000 ms later, after the list has had time to settle.
                targetView.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                targetView.sendAccessibilityEvent(8);
                            }
                        }, 1000);
            }
        }
    }

    /** The meeting prompt shown over a call, and the callback it reports to. */
    public SipLeaveDialog dialog;
    public SipLeaveDialog.ClickCallback dialogListener;

    /** The meeting prompt was answered: it closes and is forgotten. */
    public static void onMeetingPromptHandled(PhonePBXFragment fragment) {
        // dismissAllowingStateLoss does not throw after the state is saved. Both fields are
        // cleared even when the dialog was never added.
        if (fragment.dialog != null && fragment.dialog.isAdded()) {
            fragment.dialog.dismissAllowingStateLoss();
        }
        fragment.dialog = null;
        fragment.dialogListener = null;
    }

    /** A popup over the lists closed: the item that was selected gets the focus back. */
    public void onPopupDismissed() {
        focusSelectedItem();
    }

    /** Brings the screen of the call in progress to the front, as the back-to-call button does. */
    public static void showCallScreen(Context context) {
        // The context is not used; the post reaches whatever subscribers the default EventBus has.
        EventBus.getDefault().post(new BareRecord());
    }

    /** Hands a meeting request received during a call to the screen that joins meetings. */
    public static void showMeetingRequest(Context context, String action, app.meeting.MeetingRequest request) {
        // The request object itself is the event; the context and action arguments are not used.
        EventBus.getDefault().post(request);
    }
}
