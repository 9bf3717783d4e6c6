/*
 * Renders one shared-line call as a recycler row. The binder stores only callId and lineId, and on
 * every bind and duration tick it fetches the live line call item from SipCallControl, then the
 * local call item from SipCallManager by that item's a() key. bind chooses the status icon, action
 * buttons, caller and callee labels and colours from the line call's status code and from whether
 * the call is on this user's line. A payload of UPDATE_CALL_DURATION only refreshes the timer
 * text, through the holder's back reference to its binder.
 */
package app.sip.pbx;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.CmmSIPLine;
import com.zipow.videobox.sip.server.CmmSIPLineCallItem;

import java.util.List;

import app.phone.ContactLookup;
import app.sip.ui.SipCallControl;
import app.sip.ui.SipCallManager;
import ui.recycler.loadmore.ItemAdapter;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;

public class SipCallItemBinder extends ItemBinder {

    /**
     * Applied only at the end of a full bind that passes the status and ownership checks.
     */
    public boolean showBottomDivider;

    /**
     * Key for SipCallControl.getLineCallItem; the line call item itself is not kept here, so each
     * lookup sees its current state.
     */
    public String callId;

    /**
     * Used only to find the line whose canPickUpCallImpl decides the pick-up icon on calls owned
     * by someone else.
     */
    public String lineId;

    public CmmSIPLineCallItem findLineCallItem() {
        return SipCallControl.getInstance().getLineCallItem(callId);
    }

    /**
     * Chains two lookups, the line call item by callId and then the active call by that item's a()
     * value; null from either step gives null.
     */
    public CmmSIPCallItem getCallItem() {
        CmmSIPLineCallItem lineCallItem = this.findLineCallItem();
        if (lineCallItem == null) {
            return null;
        }
        return SipCallManager.getInstance().getActiveCallItemById(lineCallItem.a());
    }

    /**
     * Returns the same a() value that getCallItem uses as its lookup key, or null when the line
     * call item is gone.
     */
    public String getCallKey() {
        CmmSIPLineCallItem lineCallItem = this.findLineCallItem();
        if (lineCallItem == null) {
            return null;
        }
        return lineCallItem.a();
    }

    @Override
    public int getViewType() {
        // View type 1 keeps call rows apart from presence rows, which use 0.
        return 1;
    }

    @Override
    public void bind(ItemAdapter.ItemViewHolder holder, List<Object> payloads) {
        if (!(holder instanceof CallViewHolder)) {
            return;
        }
        // Partial update: only the call duration text is refreshed
        if (payloads != null && payloads.contains("UPDATE_CALL_DURATION")) {
            // This path does not set the holder's binder, so it depends on an earlier full bind of
            // this holder having set it.
            CallViewHolder callViewHolder = (CallViewHolder) holder;
            callViewHolder.updateCallDuration();
            return;
        }
        CallViewHolder callViewHolder = (CallViewHolder) holder;
        // Set before the null check below, so later duration payloads go through this binder even
        // if this bind draws nothing.
        callViewHolder.binder = this;
        CmmSIPLineCallItem lineCallItem = this.findLineCallItem();
        // If the line call item has gone, the row keeps whatever an earlier bind drew.
        if (lineCallItem == null) {
            return;
        }

        CmmSIPCallItem callItem = callViewHolder.binder.getCallItem();
        int status = lineCallItem.b();

        // Status 0 draws nothing further.
        if (status != 0) {
            SipCallManager callManager = SipCallManager.getInstance();
            boolean isMineLine = lineCallItem.a != 0 && lineCallItem.isItBelongToMeImpl(lineCallItem.a);

            // A call on this user's line with no local call item also draws nothing, so callItem
            // is non-null wherever it is dereferenced below on own-line paths.
            if (!isMineLine || callItem != null) {
                Context context = callViewHolder.itemView.getContext();

                // The simpler icon rules apply when the current call is held, the call is on
                // another user's line, or shared lines are disabled; otherwise the branch below
                // also weighs connected and merge conditions.
                if (callManager.isCallHeld(callManager.getCurrentCallId()) || !isMineLine || !callManager.isSharedLineEnabled()) {
                    if (status == 2) {
                        if (!isMineLine) {
                            CmmSIPLine sipLine = SipCallControl.getInstance().getLine(this.lineId);
                            // On someone else's call with status 2, the hold icon, described as a
                            // pick-up action, appears only if the line exists, has a non-zero
                            // handle and allows pick-up.
                            boolean canPickUp = sipLine != null && sipLine.a != 0 && sipLine.canPickUpCallImpl(sipLine.a);
                            if (canPickUp) {
                                callViewHolder.statusIcon.setVisibility(View.VISIBLE);
                                callViewHolder.statusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                                callViewHolder.statusIcon.setContentDescription(context.getString(R.string.zm_sip_sla_accessibility_pick_up_button_82852));
                            } else {
                                callViewHolder.statusIcon.setVisibility(View.GONE);
                            }
                        } else {
                            int unhold_reason = callItem.c();
                            // On own calls the hold icon appears only for callItem.c() values 27
                            // or 31; any other value hides it.
                            if (unhold_reason == 27 || unhold_reason == 31) {
                                callViewHolder.statusIcon.setVisibility(View.VISIBLE);
                                callViewHolder.statusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                                callViewHolder.statusIcon.setContentDescription(context.getString(R.string.zm_sip_on_hold_61381));
                            } else {
                                callViewHolder.statusIcon.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        callViewHolder.statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    boolean hasOtherLine = callManager.hasOtherLines();
                    boolean isHold = callManager.isHeldLocally(callItem);
                    // A true isConnectedCall for this call's own b() id takes priority over status
                    // 2 and merge and shows the join icon.
                    boolean connecting = callManager.isConnectedCall(callItem.b());
                    // The merge candidate depends on whether this call is held locally; with no
                    // candidate, isConnectedCall is asked about an empty id instead.
                    CmmSIPCallItem mergeItem = callManager.findMergeCandidate(callItem, isHold);
                    boolean connected = callManager.isConnectedCall(mergeItem != null ? mergeItem.b() : "");
                    if (connecting) {
                        callViewHolder.statusIcon.setVisibility(View.VISIBLE);
                        callViewHolder.statusIcon.setImageResource(R.drawable.zm_sip_btn_join_meeting_request_inline);
                        callViewHolder.statusIcon.setContentDescription(context.getString(R.string.zm_accessbility_sip_join_meeting_action_53992));
                    } else if (status == 2) {
                        int unhold_reason = callItem.c();
                        if (unhold_reason == 27 || unhold_reason == 31) {
                            callViewHolder.statusIcon.setVisibility(View.VISIBLE);
                            callViewHolder.statusIcon.setImageResource(R.drawable.zm_ic_shared_line_hold);
                            callViewHolder.statusIcon.setContentDescription(context.getString(R.string.zm_sip_on_hold_61381));
                        } else {
                            callViewHolder.statusIcon.setVisibility(View.GONE);
                        }
                    } else if (!hasOtherLine && !isHold && !connected && SipCallManager.getInstance().canMerge()) {
                        callViewHolder.statusIcon.setVisibility(View.VISIBLE);
                        callViewHolder.statusIcon.setImageResource(R.drawable.zm_sip_btn_merge_call);
                        callViewHolder.statusIcon.setContentDescription(context.getString(R.string.zm_accessbility_btn_merge_call_14480));
                    } else {
                        callViewHolder.statusIcon.setVisibility(View.GONE);
                    }
                }

                // Status 3 shows the running time, status 2 shows the hold label, and any other
                // status leaves the text from an earlier bind.
                if (status == 2) {
                    callViewHolder.durationView.setText(R.string.zm_sip_sla_hold_82852);
                } else if (status == 3) {
                    callViewHolder.updateCallDuration();
                }

                // Status 1 swaps the duration area for accept and hang-up buttons and hides the
                // status icon even if the branches above made it visible, so this step has to come
                // after them.
                if (status == 1) {
                    callViewHolder.acceptButton.setVisibility(View.VISIBLE);
                    callViewHolder.hangUpButton.setVisibility(View.VISIBLE);
                    callViewHolder.dividerView.setVisibility(View.GONE);
                    callViewHolder.durationView.setVisibility(View.GONE);
                    callViewHolder.statusIcon.setVisibility(View.GONE);
                    callViewHolder.moreOptionsIcon.setVisibility(View.GONE);
                } else {
                    // Other statuses hide the buttons and show more options, while the status icon
                    // keeps whatever the branches above chose.
                    callViewHolder.acceptButton.setVisibility(View.GONE);
                    callViewHolder.hangUpButton.setVisibility(View.GONE);
                    callViewHolder.dividerView.setVisibility(View.VISIBLE);
                    callViewHolder.durationView.setVisibility(View.VISIBLE);
                    callViewHolder.moreOptionsIcon.setVisibility(View.VISIBLE);
                }

                // The peer label prefers the formatted peer number and falls back to the peer
                // display name when StringUtil.m rejects it; a merged host call on this user's
                // line uses the manager's call display name instead.
                String sipCode = ContactLookup.formatNumber(lineCallItem.a == 0 ? null : lineCallItem.getPeerNumberImpl(lineCallItem.a));
                if (StringUtil.m(sipCode)) {
                    sipCode = lineCallItem.a == 0 ? null : lineCallItem.getPeerDisplayNameImpl(lineCallItem.a);
                }
                if (isMineLine && lineCallItem.a != 0 && lineCallItem.isMergedLineCallHostImpl(lineCallItem.a)) {
                    sipCode = SipCallManager.getInstance().getCallDisplayName(callItem);
                }

                // Own rows pair the peer with the you string, ordered by callItem.a(): values 0, 2
                // and 6 put the peer first and you second, and any other value, say 1, puts you
                // first. Status 1 instead pairs the peer with the unknown-call string.
                if (isMineLine) {
                    if (status == 1) {
                        callViewHolder.callerNameView.setText(sipCode);
                        callViewHolder.calleeNameView.setText(R.string.zm_mm_unknow_call_35364);
                    } else {
                        int direction = callItem.a();
                        if (direction != 2 && direction != 6 && direction != 0) {
                            callViewHolder.callerNameView.setText(R.string.zm_qa_you);
                            callViewHolder.calleeNameView.setText(sipCode);
                        } else {
                            callViewHolder.callerNameView.setText(sipCode);
                            callViewHolder.calleeNameView.setText(R.string.zm_qa_you);
                        }
                    }
                } else {
                    // Other users' rows pair the peer with the line owner, preferring the owner's
                    // formatted number and falling back to the owner's name.
                    String sipUserCode = ContactLookup.formatNumber(lineCallItem.a == 0 ? null : lineCallItem.getOwnerNumberImpl(lineCallItem.a));
                    if (StringUtil.m(sipUserCode)) {
                        sipUserCode = lineCallItem.a != 0 ? lineCallItem.getOwnerNameImpl(lineCallItem.a) : null;
                    }

                    callViewHolder.callerNameView.setText(sipCode);
                    callViewHolder.calleeNameView.setText(sipUserCode);
                }

                // A status 3 call on this user's line colours all four texts with the blue
                // resource; every other row uses the light-dark colour, with deep grey only for
                // the callee name.
                if (isMineLine && status == 3) {
                    int color = context.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB);
                    callViewHolder.callerNameView.setTextColor(color);
                    callViewHolder.calleeNameView.setTextColor(color);
                    callViewHolder.dividerView.setTextColor(color);
                    callViewHolder.durationView.setTextColor(color);
                } else {
                    int textColor = context.getResources().getColor(R.color.zm_text_light_dark);
                    int accentColor = context.getResources().getColor(R.color.zm_text_deep_grey);

                    callViewHolder.callerNameView.setTextColor(textColor);
                    callViewHolder.calleeNameView.setTextColor(accentColor);
                    callViewHolder.dividerView.setTextColor(textColor);
                    callViewHolder.durationView.setTextColor(textColor);
                }

                callViewHolder.bottomDivider.setVisibility(this.showBottomDivider ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Holder for call rows. The row, buttons and icons share one listener, so every click goes to
     * callback.
     */
    public static class CallViewHolder extends ItemAdapter.ItemViewHolder {

        public static final int DEFAULT_FLAG = 0;

        /**
         * Set by each full bind; updateCallDuration reads it, so a full bind has to run before any
         * duration refresh.
         */
        public SipCallItemBinder binder;

        public Button acceptButton;

        public Button hangUpButton;

        public TextView callerNameView;

        public TextView calleeNameView;

        public TextView dividerView;

        public TextView durationView;

        public ImageView statusIcon;

        public ImageView moreOptionsIcon;

        public View bottomDivider;

        public CallViewHolder(View item, Holder callback) {
            super(item);

            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // The position is read at click time and can be RecyclerView.NO_POSITION
                        // while the adapter has pending changes.
                        int position = getAdapterPosition();
                        callback.onItemClick(v, position);
                    }
                }
            };
            item.setOnClickListener(clickListener);

            callerNameView = item.findViewById(R.id.tv_caller_user_name);
            calleeNameView = item.findViewById(R.id.tv_callee_user_name);
            dividerView = item.findViewById(R.id.tv_divider);
            durationView = item.findViewById(R.id.tv_duration);

            acceptButton = item.findViewById(R.id.btn_accept);
            acceptButton.setOnClickListener(clickListener);
            hangUpButton = item.findViewById(R.id.btn_hang_up);
            hangUpButton.setOnClickListener(clickListener);

            statusIcon = item.findViewById(R.id.iv_call_status);
            statusIcon.setOnClickListener(clickListener);
            moreOptionsIcon = item.findViewById(R.id.iv_more_options);
            moreOptionsIcon.setOnClickListener(clickListener);
            bottomDivider = item.findViewById(R.id.bottom_divider);
        }

        /**
         * Called from full binds and from duration payloads; only status 3 calls are updated, and
         * any other state leaves the text unchanged.
         */
        public final void updateCallDuration() {
            CmmSIPLineCallItem lineCalItem = this.binder.findLineCallItem();
            if (lineCalItem == null || lineCalItem.b() != 3) {
                return;
            }

            // A zero handle gives 0, and a negative value from native code is clamped to 0 before
            // TimeUtil.j formats it.
            long duration = lineCalItem.a == 0 ? 0 : lineCalItem.getDurationTimeImpl( lineCalItem.a);
            if (duration < 0) {
                duration = 0;
            }
            String durationStr = TimeUtil.j(duration);
            durationView.setText(durationStr);
        }
    }
}
