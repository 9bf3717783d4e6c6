/*
 * Binds call history entries into list rows and handles taps on each row's overflow icon and
 * recording panel. bindView sets the name colour, direction icon, accessibility text, recording
 * duration, date and time, the selection checkbox, and a detail line whose wording depends on call
 * type, status and which line number took the call. bindView stores row positions as view tags,
 * and onClick reads them back to find the entry. Both click paths do nothing while SipCallManager
 * reports busy. onClick casts the inherited listener to PhonePBXHistoryListView, so that listener
 * must be one.
 */
package app.sip.pbx;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.DialogUtils;
import com.zipow.videobox.util.ZMPhoneUtils;
import com.zipow.videobox.view.sip.PhonePBXHistoryListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.phone.ContactLookup;
import app.sip.ui.CallHistoryItem;
import app.sip.ui.SipCallManager;
import app.sip.ui.SipRecordingInfo;
import app.widget.AlertDialogBuilder;
import app.widget.ItemList;
import us.zoom.androidlib.util.NetworkUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class CallHistoryAdapter2 extends CallLogAdapter<CallHistoryItem> implements View.OnClickListener {

    public CallHistoryAdapter2(Context context, CallLogAdapter.SelectionListener config) {
        super(context, config);
    }

    /**
     * Rows are recycled, so the visibility of each optional part is set again on every bind rather
     * than left from the item previously shown in this view.
     */
    @Override
    public void bindView(int position, View convertView, CallLogAdapter<CallHistoryItem>.ViewHolder holder, ViewGroup parent) {
        // This runs before the null check, and the checkbox block further down reads this
        // visibility to decide whether to tag and check the box.
        holder.deleteCheckBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        CallHistoryItem vo = getItem(position);
        // A null item leaves every other part of the row as it was last bound.
        if (vo == null) {
            return;
        }

        if (vo.missed) {
            holder.buddyNameView.setTextColor(context.getResources().getColor(R.color.zm_call_history_name_miss));
        } else {
            holder.buddyNameView.setTextColor(context.getResources().getColor(R.color.zm_call_history_name));
        }

        if (vo.incoming) {
            holder.callDirectionIcon.setVisibility(View.INVISIBLE);
            holder.buddyNameView.setText(vo.getDisplayName());
            holder.buddyNameView.setContentDescription(vo.fromName + context.getString(R.string.zm_accessibility_sip_call_history_in_calling_62592));
            // The accessibility text for the number is built once and cached on the item, so later
            // binds of the same item reuse it.
            if (TextUtils.isEmpty(vo.contentDescription))
                vo.contentDescription = StringUtil.c(vo.fromNumber.split(""), " ");
        } else {
            holder.callDirectionIcon.setVisibility(View.VISIBLE);
            holder.buddyNameView.setText(vo.getDisplayName());
            holder.buddyNameView.setContentDescription(vo.toName + context.getString(R.string.zm_accessibility_sip_call_history_out_calling_62592));
            if (TextUtils.isEmpty(vo.contentDescription))
                vo.contentDescription = StringUtil.c(vo.toNumber.split(""), " ");
        }
        holder.numberView.setText(vo.getDisplayNumber());
        holder.numberView.setContentDescription(vo.contentDescription);
        holder.recordingPanel.setVisibility(vo.hasRecording ? View.VISIBLE : View.GONE);
        if (vo.hasRecording) {
            String duration = context.getResources().getString(R.string.zm_sip_call_duration1_104213, TimeUtil.j(vo.recordingInfo.duration));
            // The formatted duration is split on colons into a spoken form. Two parts with a
            // leading "00" pass only the last part, so "00:42" gives "42". Other two-part values
            // pass both, so "03:42" gives "03" and "42". Three parts pass all three.
            String[] localTime = duration.trim().split(":");
            int len = localTime.length;
            if (len == 2) {
                if (localTime[len - 2].equals("00"))
                    holder.recordingPanel.setContentDescription(context.getString(R.string.zm_sip_call_accessibility4_104213, localTime[len - 1]));
                else
                    holder.recordingPanel.setContentDescription(
                            context.getString(R.string.zm_sip_call_accessibility3_104213, localTime[len - 2], localTime[len - 1]));
            } else if (len == 3) {
                holder.recordingPanel.setContentDescription(
                        context.getString(R.string.zm_sip_call_accessibility2_104213, localTime[0], localTime[len - 2], localTime[len - 1]));
            } else {
                holder.recordingPanel.setContentDescription(
                        context.getString(R.string.zm_sip_call_accessibility1_104213, localTime[0], localTime[1], localTime[len - 2], localTime[len - 1]));
            }
            holder.recordingView.setText(duration);
            // The tag is the adapter position, which onClick uses to fetch the item and locate its
            // row.
            holder.recordingPanel.setTag(position);
            // With a network the recording label is enabled whether or not a local file exists.
            // Offline, it is enabled only when hasRecordingFile finds a non-empty local file.
            if (NetworkUtil.g(context)) {
                holder.recordingView.setEnabled(true);
            } else {
                holder.recordingView.setEnabled(hasRecordingFile(PhonePBXHistoryListView.j(vo).recording));
            }

            // In selection mode the panel gets no click handler, so a recording tap cannot open
            // call details while items are being selected.
            holder.recordingPanel.setOnClickListener(selectionMode ? null : this);
            holder.slaInfoView.setPadding(0, 0, 0, 0);
        } else {
            holder.recordingPanel.setClickable(false);
            holder.slaInfoView.setPadding(0, 0, 0, UIUtil.dip2px(context, 6));
        }

        //date: today, yesterday or the formatted day
        long time = vo.timeSeconds * 1000L;
        // timeSeconds is in seconds and is multiplied by 1000 for milliseconds. The date reads
        // today, or yesterday when it falls on the same day as the moment 86400000 ms (24 hours)
        // before now, or else a formatted date.
        holder.dateView.setText(DateUtils.isToday(time) ? context.getString(R.string.zm_today_85318)
                : TimeUtil.m(time, System.currentTimeMillis() - 86400000L) ? context.getString(R.string.zm_yesterday_85318)
                : DateUtils.formatDateTime(context, time, 131092));
        //time
        holder.timeView.setText(TimeUtil.g(context, vo.timeSeconds * 1000L));

        //check box
        if (holder.deleteCheckBox.getVisibility() == View.VISIBLE) {
            // The item id is the tag, and the checked state comes from selectedIds, so selection
            // survives row recycling.
            holder.deleteCheckBox.setTag(vo.id);
            holder.deleteCheckBox.setChecked(selectedIds.contains(vo.id));
        }

        //more button
        holder.showDialogIcon.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        // The overflow icon is only wired outside selection mode. Its tag carries the position for
        // onClick.
        if (!selectionMode) {
            holder.showDialogIcon.setTag(position);
            holder.showDialogIcon.setOnClickListener(this);
        }

        //handle call detail section
        boolean bDetailInfo = false;
        // A detail line is considered only for these type and status combinations, and only when
        // the peer name and label checks below both pass.
        if ((vo.callType == 1 &&
                vo.callStatus == 1)
                || vo.callStatus == 7
                || vo.callStatus == 2) {
            if (!StringUtil.m(vo.peerName)
                    && !StringUtil.m(vo.peerLabel)) {
                bDetailInfo = true;
            }
        }

        String peerId;
        // The peer tag comes from the inbound tag for incoming calls and from the outbound tag for
        // outgoing ones.
        if (vo.incoming) {
            peerId = vo.inboundTag;
        } else {
            peerId = vo.outboundTag;
        }

        // showFor is true only when the peer tag is non-empty and differs from selfNumber. An
        // empty tag leaves it false.
        boolean showFor = false;
        if (!TextUtils.isEmpty(peerId)) {
            showFor = !peerId.equals(vo.selfNumber);
        }

        // Missed calls always show the info line. It reads "missed for" the peer label only when
        // the detail checks passed and showFor holds; otherwise it is the plain missed text.
        if (vo.missed) {
            holder.slaInfoView.setVisibility(View.VISIBLE);
            if (bDetailInfo && showFor) {
                holder.slaInfoView.setText(context.getString(R.string.zm_sip_history_missed_for_106004, vo.peerLabel));
            } else {
                holder.slaInfoView.setText(R.string.zm_sip_history_missed_106004);
            }
        } else {
            if (bDetailInfo) {
                String detailText = null;
                if (vo.callType == 1 &&
                        vo.callStatus == 1) {
                    // The operator name defaults to "you". When ownerNumber is set and differs
                    // from selfNumber, it becomes ownerName unless the peer tag is empty or equals
                    // ownerNumber.
                    String opName = context.getString(R.string.zm_sip_history_you_82852);
                    boolean isOPLine = !TextUtils.isEmpty(vo.ownerNumber)
                            && !vo.ownerNumber.equals(vo.selfNumber);
                    if (isOPLine) {
                        if (!TextUtils.isEmpty(peerId)
                                && !peerId.equals(vo.ownerNumber)) {
                            opName = vo.ownerName;
                        }
                        // temp keeps the operator name, and the second argument is swapped for the
                        // peer label when showFor holds. Take owner "200", self "100" and peer tag
                        // "300": the text reads ownerName and then peerLabel. With peer tag "200",
                        // it reads "you" and then peerLabel.
                        String temp = opName;
                        opName = showFor ? vo.peerLabel : opName;
                        if (vo.incoming) {
                            detailText = context.getString(R.string.zm_sip_history_answered_by_for_106004,
                                    temp, opName);
                        } else {
                            detailText = context.getString(R.string.zm_sip_history_outgoing_by_for_82852,
                                    temp, opName);
                        }
                    } else if (vo.incoming && showFor) {
                        detailText = context.getString(R.string.zm_sip_history_answered_by_106004, vo.peerLabel);
                    }
                } else if (showFor) {
                    detailText = context.getString(R.string.zm_sip_history_for_106004, vo.peerLabel);
                }
                if (detailText != null) {
                    holder.slaInfoView.setVisibility(View.VISIBLE);
                    // The " - " prefix separates this text from the recording duration when a
                    // recording is present. With no detail text at all, the line is hidden.
                    holder.slaInfoView.setText((vo.hasRecording ? " - " : "") + detailText);
                } else {
                    holder.slaInfoView.setVisibility(View.GONE);
                }

            } else {
                holder.slaInfoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A linear scan returns the index of the first item whose id matches under StringUtil.n, or -1
     * when none does.
     */
    public int findPositionById(String id) {
        int pos = -1;
        List<CallHistoryItem> list = this.items;
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            CallHistoryItem vo = list.get(i);
            if (StringUtil.n(id, vo.id)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Returns true only when the recording's visible flag is set and a file exists at its text
     * path with length greater than zero. When the flag is false, the path is never touched.
     */
    public final boolean hasRecordingFile(SipRecordingInfo recordingInfo) {
        String filePath = recordingInfo.text;
        boolean rtn = recordingInfo.visible;
        boolean ret = false;
        if (rtn) {
            File file = new File(filePath);
            if (file.exists()) {
                if (file.length() > 0L) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        // Overflow icon tap: a context menu is built for the tapped entry and shown as a list
        // dialog.
        if (R.id.showDialog == v.getId()) {
            PhonePBXHistoryListView historyView = (PhonePBXHistoryListView) listener;
            int position = (Integer) v.getTag();
            if (!SipCallManager.getInstance().isBusy()) {
                historyView.i();
                // Math.max clamps a negative tag to 0, so the lookup never gets a negative index.
                CallHistoryItem item = historyView.m0.getItem(Math.max(0, position));
                if (item != null) {
                    // build the context menu for this history entry
                    boolean hasNetwork = NetworkUtil.g(historyView.getContext());
                    ItemList<CallHistoryMenuItem> menuAdapter = new ItemList<>(historyView.getContext(), false);
                    List<CallHistoryMenuItem> menuItems = new ArrayList<>();
                    // Entries are added in a fixed order, and each carries an action code for
                    // HistoryMenuClickListener. Call back needs a network and a visible number.
                    // Copy, profile and block all need a visible number: profile also needs
                    // messenger and a matching contact, and block also needs an E.164 number and a
                    // network. Select is always added, and delete needs a network.
                    if (hasNetwork && !item.numberHidden) {
                        menuItems.add(new CallHistoryMenuItem(historyView.getContext().getString(R.string.zm_lbl_context_menu_call_back), 0));
                    }
                    if (item.hasRecording) {
                        menuItems.add(new CallHistoryMenuItem(historyView.getContext().getString(R.string.zm_sip_play_recording_104213), 7));
                    }
                    // The caller's number is used for incoming calls and the callee's for outgoing
                    // ones. The same number drives the contact lookup and the E.164 check and is
                    // passed to the click listener.
                    String number = item.incoming ? item.fromNumber : item.toNumber;
                    if (!item.numberHidden) {
                        menuItems.add(new CallHistoryMenuItem(historyView.getContext().getString(R.string.zm_sip_copy_number_85339), 5));
                        if (PTApp.getInstance().hasMessenger() && ContactLookup.findContact(number) != null) {
                            menuItems.add(new CallHistoryMenuItem(historyView.getContext().getString(R.string.zm_sip_view_profile_94136), 6));
                        }
                        if (ZMPhoneUtils.isE164Format(number) && hasNetwork) {
                            menuItems.add(new CallHistoryMenuItem(historyView.getContext().getString(R.string.zm_sip_block_caller_70435), 3));
                        }
                    }
                    menuItems.add(new CallHistoryMenuItem(historyView.getContext().getString(R.string.zm_sip_select_item_61381), 2));
                    if (hasNetwork) {
                        menuItems.add(new CallHistoryMenuItem(historyView.getContext().getString(R.string.zm_sip_delete_item_61381), 1));
                    }
                    menuAdapter.setItems(menuItems);
                    String title = item.incoming ? item.fromName : item.toName;
                    String[] subtitles = {historyView.getContext().getString(R.string.zm_sip_name_duration_90945, TimeUtil.j(item.callDuration))};
                    String itemId = item.id;
                    Context context = historyView.getContext();
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.view = (View) DialogUtils.createListViewDialogTitleView(historyView.getContext(), subtitles, title);
                    HistoryMenuClickListener clickListener = new HistoryMenuClickListener(historyView, menuAdapter, item, number, itemId, position);
                    builder.mode = 2;
                    builder.adapter = menuAdapter;
                    builder.mode = 2;
                    builder.itemClickListener = clickListener;
                    // The dialog is assembled from the builder's fields by hand and kept on the
                    // list view before show is called on it.
                    ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
                    builder.alertDialog = dialog;
                    dialog.setCancelable(builder.cancelable);
                    DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
                    if (dismissListener != null) {
                        dialog.setOnDismissListener(dismissListener);
                    }
                    historyView.t0 = dialog;
                    dialog.setCanceledOnTouchOutside(true);
                    historyView.t0.show();
                }
            }
        } else if (R.id.recordingPanel == v.getId()) {//record
            int position = (Integer) v.getTag();
            if (SipCallManager.getInstance().isBusy()) {
                return;
            }
            PhonePBXHistoryListView frgm = (PhonePBXHistoryListView) listener;
            // This converts the adapter position to a visible child index. With 1 header, position
            // 5 and first visible position 3, the index is 1 + 5 − 3 = 3.
            int itemPostion = frgm.getHeaderViewsCount() + position - frgm.getFirstVisiblePosition();

            View showAnchorView = frgm.getChildAt(itemPostion);
            CallHistoryItem callVo = getItem(position);
            if (callVo != null) {
                // The details view is anchored to the tapped row. The last argument is true when
                // no non-empty local recording file exists.
                PhonePBXCallItem callItem = PhonePBXHistoryListView.j(callVo);
                ((PhonePBXFragment) frgm.getParentFragment()).showCallDetails(callItem, showAnchorView, !hasRecordingFile(callItem.recording));
            }
        }
    }

}
