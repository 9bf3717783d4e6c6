/*
 * Dispatches clicks on rows of a shared-line phone list, using both the row's ItemBinder subtype
 * and the id of the clicked view. Presence rows either fast-dial or store the position as a string
 * in the fragment's accessibilityTarget. Call rows can hang up, accept or pick up a call behind a
 * microphone permission check, open a dialog listing the callers of a conference or shared-line
 * call, or act on the line's status by opening a meeting request, returning to the call screen, or
 * listing held calls. The caller and held-call lists are built into a DialAdapter with selection
 * turned off and passed with a title string to the list's l0 method.
 */
package app.sip.pbx;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ui.CallerItem;
import app.chat.ui.DialAdapter;
import app.chat.ui.SimpleListItem;
import app.meeting.MeetingRequest;
import app.sip.ui.SipCallManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.CmmSIPLineCallItem;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.sip.PhonePBXSharedLineRecyclerView;

import java.util.List;
import java.util.Objects;
import java.util.Stack;

import us.zoom.androidlib.util.StringUtil;

public class CallItemClickListener implements ItemBinder.Holder {

    /**
     * The list whose rows are clicked; every branch reads its context or its members through this
     * field.
     */
    public final PhonePBXSharedLineRecyclerView listView;

    public CallItemClickListener(PhonePBXSharedLineRecyclerView phonePBXSharedLineRecyclerView) {
        listView = phonePBXSharedLineRecyclerView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked child's id chooses the action, so the same position can trigger different
        // behavior depending on which view in the row was hit.
        int id = view.getId();
        ItemBinder item = (ItemBinder) listView.a1.getItem(position);
        if (item instanceof PresenceItemBinder) {
            // Fast dial runs only when SipCallManager reports it is ready to dial in this context;
            // any other view in a presence row just records the position.
            if (id == R.id.iv_fast_dial) {
                SipCallManager manager = SipCallManager.getInstance();
                if (manager.isReadyToDial(listView.getContext())) {
                    manager.fastDial();
                }
            } else {
                ((PhonePBXFragment) listView.b1).accessibilityTarget = String.valueOf(position);
            }
        } else if (item instanceof SipCallItemBinder) {
            // For call rows the action is picked by view id; ids not listed here are ignored.
            SipCallItemBinder callBinder = (SipCallItemBinder) item;
            if (id == R.id.layout_line) {
                ((PhonePBXFragment) listView.b1).accessibilityTarget = String.valueOf(position);
            } else if (id == R.id.btn_hang_up) {
                // Hang-up needs only the binder's call key and does not consult the fragment.
                SipCallManager.getInstance().hangUpCall(callBinder.getCallKey());
            } else if (id == R.id.btn_accept) {
                PhonePBXFragment fragment = (PhonePBXFragment) listView.b1;
                String callKey = callBinder.getCallKey();
                // Throws NullPointerException before any work if the fragment is missing.
                Objects.requireNonNull(fragment);
                // A null or empty key ends the click with no effect.
                if (!StringUtil.m(callKey)) {
                    // From API level M on, the microphone permission must be granted at run time
                    // before accepting; without it the key is parked in pendingCallNumber and
                    // request code 13 is used, which keeps this request apart from the pickup
                    // request's code 14. Below M the call is accepted at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        fragment.pendingCallNumber = callKey;
                        fragment.zm_requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 13);
                    } else {
                        fragment.acceptCall(callKey);
                    }
                }
            } else if (id == R.id.iv_more_options) {
                // Both caller-list views need a line call item; without one the click does
                // nothing.
                CmmSIPLineCallItem lineCallItem = callBinder.findLineCallItem();
                if (lineCallItem != null) {
                    CmmSIPCallItem callItem = callBinder.getCallItem();
                    // The conference listing is chosen only when the call item exists and its s()
                    // check passes; otherwise the shared-line listing is built from the line call
                    // item.
                    if (callItem != null && callItem.s()) {
                        // Conference call: list the host call, its remote members, the merged calls and the local user.
                        PhonePBXSharedLineRecyclerView recyclerView = listView;
                        String conferenceCallId = callItem.b();
                        Context context = recyclerView.getContext();
                        SipCallManager manager = SipCallManager.getInstance();
                        // Selection is turned off and this adapter is tied to the recycler view,
                        // unlike the shared-line adapter, which gets null.
                        DialAdapter dialAdapter = new DialAdapter(context, recyclerView);
                        dialAdapter.selectionEnabled = false;
                        // An empty conference id or a call unknown to SipCallManager leaves the
                        // dialog unshown.
                        if (!TextUtils.isEmpty(conferenceCallId)) {
                            CmmSIPCallItem conferenceItem = manager.getCallItemById(conferenceCallId);
                            if (conferenceItem != null) {
                                CallerItem hostItem = new CallerItem(conferenceCallId);
                                hostItem.initDisplay(context.getApplicationContext());
                                dialAdapter.items.add(hostItem);
                                List<PTAppProtos.CmmSIPCallRemoteMemberProto> members = conferenceItem.n();
                                if (members != null && !members.isEmpty()) {
                                    for (int j = 0; j < members.size(); j++) {
                                        PTAppProtos.CmmSIPCallRemoteMemberProto proto = members.get(j);
                                        CallerItem memberItem = new CallerItem(manager.getDisplayName(proto), proto.getDisplayNumber());
                                        dialAdapter.items.add(memberItem);
                                    }
                                }
                                // Example: with two merged calls the list gets, after the host and
                                // its members, merged call 0, its members, merged call 1, its
                                // members, and then the local user as the last row.
                                int mergedCount = conferenceItem.f();
                                for (int j = 0; j < mergedCount; j++) {
                                    String mergedCallId = conferenceItem.e(j);
                                    CallerItem mergedItem = new CallerItem(mergedCallId);
                                    mergedItem.initDisplay(recyclerView.getContext());
                                    dialAdapter.items.add(mergedItem);
                                    CmmSIPCallItem mergedCall = manager.getCallItemById(mergedCallId);
                                    if (mergedCall != null) {
                                        List<PTAppProtos.CmmSIPCallRemoteMemberProto> mergedMembers = mergedCall.n();
                                        if (mergedMembers != null && !mergedMembers.isEmpty()) {
                                            for (int k = 0; k < mergedMembers.size(); k++) {
                                                PTAppProtos.CmmSIPCallRemoteMemberProto proto = mergedMembers.get(k);
                                                CallerItem memberItem = new CallerItem(manager.getDisplayName(proto), proto.getDisplayNumber());
                                                dialAdapter.items.add(memberItem);
                                            }
                                        }
                                    }
                                }
                                String myName = PTApp.getInstance().getMyName();
                                // The local user's number is resolved against the conference call
                                // item.
                                CallerItem myItem = new CallerItem(myName, SipCallManager.getInstance().getMyDisplayNumber(recyclerView.getContext(), conferenceItem));
                                dialAdapter.items.add(myItem);
                                // The conference dialog gets a CallerListSelectionListener bound
                                // to this list and adapter; the shared-line dialog below passes
                                // null instead.
                                recyclerView.l0(context, context.getString(R.string.zm_sip_call_item_callers_title_85311), dialAdapter,
                                        new CallerListSelectionListener(recyclerView, dialAdapter));
                            }
                        }
                    } else {
                        // Shared line call: list the peer, the call's remote members and the line owner.
                        PhonePBXSharedLineRecyclerView recyclerView = listView;
                        Objects.requireNonNull(recyclerView);
                        SipCallManager manager = SipCallManager.getInstance();
                        // Only after the manager check is the context read and the adapter built;
                        // a null manager shows nothing.
                        if (manager != null) {
                            Context context = recyclerView.getContext();
                            String title = context.getString(R.string.zm_sip_call_item_callers_title_85311);
                            DialAdapter dialAdapter = new DialAdapter(context, null);
                            dialAdapter.selectionEnabled = false;
                            // The handle is reread before every native lookup, and a zero handle
                            // yields null text instead of a native call.
                            long handle = lineCallItem.a;
                            String peerName = handle == 0L ? null : lineCallItem.getPeerDisplayNameImpl(handle);
                            handle = lineCallItem.a;
                            IMAddrBookItem peerContact = recyclerView.h0(handle == 0L ? null : lineCallItem.getPeerNumberImpl(handle));
                            // A non-empty name from the matching address-book contact replaces the
                            // peer display name; the number shown stays the peer display number.
                            if (peerContact != null) {
                                String contactName = peerContact.O();
                                if (!StringUtil.m(contactName)) {
                                    peerName = contactName;
                                }
                            }
                            SimpleListItem peerItem = new SimpleListItem();
                            handle = lineCallItem.a;
                            peerItem.setData(context, peerName, handle == 0L ? null : lineCallItem.getPeerDisplayNumberImpl(handle));
                            dialAdapter.items.add(peerItem);
                            // Remote members are added only when the line's call id is non-empty
                            // and SipCallManager knows that call.
                            String callId = lineCallItem.a();
                            if (!TextUtils.isEmpty(callId)) {
                                CmmSIPCallItem sipCallItem = manager.getCallItemById(callId);
                                if (sipCallItem != null) {
                                    List<PTAppProtos.CmmSIPCallRemoteMemberProto> members = sipCallItem.n();
                                    if (members != null && !members.isEmpty()) {
                                        for (int j = 0; j < members.size(); j++) {
                                            PTAppProtos.CmmSIPCallRemoteMemberProto proto = members.get(j);
                                            SimpleListItem memberItem = new SimpleListItem();
                                            memberItem.setData(context, manager.getDisplayName(proto), proto.getDisplayNumber());
                                            dialAdapter.items.add(memberItem);
                                        }
                                    }
                                }
                            }
                            handle = lineCallItem.a;
                            String ownerNumber = handle == 0L ? null : lineCallItem.getOwnerNumberImpl(handle);
                            handle = lineCallItem.a;
                            String ownerName = handle == 0L ? null : lineCallItem.getOwnerDisplayNameImpl(handle);
                            // The owner is matched to a contact by owner number, and a non-empty
                            // contact name overrides the owner display name, in the same way as
                            // for the peer.
                            IMAddrBookItem ownerContact = recyclerView.h0(ownerNumber);
                            if (ownerContact != null) {
                                String contactName = ownerContact.O();
                                if (!StringUtil.m(contactName)) {
                                    ownerName = contactName;
                                }
                            }
                            SimpleListItem ownerItem = new SimpleListItem();
                            handle = lineCallItem.a;
                            ownerItem.setData(context, ownerName, handle == 0L ? null : lineCallItem.getOwnerDisplayNumberImpl(handle));
                            dialAdapter.items.add(ownerItem);
                            // No selection callback is passed for this listing.
                            recyclerView.l0(context, title, dialAdapter, null);
                        }
                    }
                }
            } else if (id == R.id.iv_call_status) {
                // Without a line call item the status click ends here.
                CmmSIPLineCallItem statusLineItem = callBinder.findLineCallItem();
                if (statusLineItem == null) {
                    return;
                }
                int status = statusLineItem.b();
                boolean belongsToMe;
                long handle;
                // The line item is looked up again for the ownership test; a missing item or a
                // zero handle counts as not belonging to the local user, which leads to the pickup
                // branch when status is 2.
                CmmSIPLineCallItem ownerLineItem = callBinder.findLineCallItem();
                if (ownerLineItem != null && (handle = ownerLineItem.a) != 0L) {
                    belongsToMe = ownerLineItem.isItBelongToMeImpl(handle);
                } else {
                    belongsToMe = false;
                }
                if (belongsToMe) {
                    String callID = statusLineItem.a();
                    // A meeting-request call opens the meeting request screen whatever status holds;
                    // the status checks apply only to other calls.
                    if (SipCallManager.getInstance().isMeetingRequestCall(callID)) {
                        ViewGroup recyclerView = listView;
                        Objects.requireNonNull(recyclerView);
                        MeetingRequest meetingRequest = SipCallManager.getInstance().getMeetingRequest(callID);
                        if (meetingRequest != null) {
                            PhonePBXFragment.showMeetingRequest(recyclerView.getContext(), "action_receive_meeting_request", meetingRequest);
                        }
                    } else if (status == 2) {
                        // Status 2 on an own call moves to the call screen only when the list's k0
                        // check accepts the call id.
                        if (listView.k0(callID)) {
                            PhonePBXFragment.showCallScreen(listView.getContext());
                        }
                    } else if (status == 3) {
                        // Listing held calls is refused while SipCallManager.isInPhoneCall() is
                        // true: an error dialog appears and no list is built.
                        if (SipCallManager.isInPhoneCall()) {
                            SipCallManager.getInstance().showErrorDialog(listView.getContext().getString(R.string.zm_title_error), listView.getContext().getString(R.string.zm_sip_can_not_merge_call_on_phone_call_111899), 0);
                            return;
                        }
                        // List the other held calls so one can be picked.
                        PhonePBXSharedLineRecyclerView recyclerView = listView;
                        Context context = recyclerView.getContext();
                        SipCallManager manager = SipCallManager.getInstance();
                        DialAdapter dialAdapter = new DialAdapter(context, recyclerView);
                        dialAdapter.selectionEnabled = false;
                        Stack<String> callIdStack = manager.getCallIdStack();
                        int currentIndex = manager.currentCallIndex;
                        // The stack is walked from the top down, skipping the current index and
                        // meeting-request calls; for example, size 3 with current index 1 lists
                        // entries 2 and then 0.
                        for (int size = callIdStack.size() - 1; size >= 0; size--) {
                            if (currentIndex != size) {
                                String heldCallId = callIdStack.get(size);
                                if (!manager.isMeetingRequestCall(heldCallId)) {
                                    CallerItem heldItem = new CallerItem(heldCallId);
                                    heldItem.initDisplay(context.getApplicationContext());
                                    dialAdapter.items.add(heldItem);
                                }
                            }
                        }
                        // The count in the title is read after the loop, so it reflects only the
                        // rows that were added; choosing a row goes to
                        // SharedLineSelectionListener.
                        recyclerView.l0(context, context.getString(R.string.zm_sip_phone_calls_on_hold_31368, new Object[]{Integer.valueOf(dialAdapter.getCount())}), dialAdapter, new SharedLineSelectionListener(recyclerView, dialAdapter));
                    }
                } else if (status == 2) {
                    // Status 2 on a call that is not the local user's starts a pickup of the
                    // binder's callId, with the same permission gate as accept but storing into
                    // pendingPickupNumber and using request code 14.
                    PhonePBXFragment fragment = (PhonePBXFragment) listView.b1;
                    String pickupCallId = callBinder.callId;
                    Objects.requireNonNull(fragment);
                    if (!StringUtil.m(pickupCallId)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                            fragment.pendingPickupNumber = pickupCallId;
                            fragment.zm_requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 14);
                        } else {
                            fragment.pickUpCall(pickupCallId);
                        }
                    }
                }
            }
        }
    }
}
