/*
 * Fills voicemail rows from SipCallRecord items and opens a context menu for a row. bindView sets
 * the unread icon, the name and number, a spoken subtitle, a relative time, selection state, the
 * first recording and the mailbox extension line. In normal mode each row's menu icon carries its
 * position and sends clicks to onClick. onClick replaces any menu dialog that is already showing,
 * builds entries from network state and the record's restriction, and shows a dialog. Menu choices
 * go to VoiceMailMenuClickListener.
 */
package app.sip.pbx;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import app.phone.ContactLookup;
import app.sip.ui.SipCallManager;
import app.sip.ui.SipCallRecord;
import app.widget.AlertDialogBuilder;
import app.widget.ItemList;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ZMPhoneUtils;
import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.NetworkUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class VoiceMailAdapter extends CallLogAdapter<SipCallRecord> implements View.OnClickListener {

    public VoiceMailAdapter(Context context, CallLogAdapter.SelectionListener config) {
        super(context, config);
    }

    @Override
    public void bindView(int position, View convertView,
                         CallLogAdapter<SipCallRecord>.ViewHolder holder, ViewGroup parent) {
        SipCallRecord item = getItem(position);
        // A missing record leaves the recycled row as it was last bound.
        if (item == null) {
            return;
        }

        holder.deleteCheckBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.buddyNameView.setTextColor(
                context.getResources().getColor(R.color.zm_call_history_name));

        if (item.unread) {
            holder.callDirectionIcon.setImageResource(R.drawable.zm_unread_voicemail);
            holder.callDirectionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.callDirectionIcon.setVisibility(View.INVISIBLE);
        }

        holder.buddyNameView.setText(item.getDisplayName());
        holder.buddyNameView.setContentDescription(item.contentDescription);

        if (StringUtil.m(item.name)) {
            holder.numberView.setText(item.number);
        } else {
            holder.numberView.setText(item.name);
        }
        if (TextUtils.isEmpty(item.subtitle)) {
            // split("") breaks the number into single characters, e.g. "123" into "1", "2", "3",
            // which are passed with a space separator to StringUtil.c. The result is cached on the
            // record, so later binds reuse it.
            item.subtitle = StringUtil.c(item.number.split(""), " ");
        }
        holder.numberView.setContentDescription(item.subtitle);

        // the record's timestamp is in seconds; show the time for today, "yesterday", or the date
        long now = System.currentTimeMillis();
        // One day in milliseconds, 86,400,000, back from now.
        long yesterday = now - 86400000L;
        // Converts seconds to milliseconds, e.g. 90 becomes 90,000.
        long timeMillis = item.timestamp * 1000L;
        String timeText;
        if (TimeUtil.m(timeMillis, now)) {
            timeText = TimeUtil.g(context, timeMillis);
        } else if (TimeUtil.m(timeMillis, yesterday)) {
            timeText = context.getString(R.string.zm_lbl_yesterday);
        } else {
            // Uses the system "date_format" setting as the pattern when it has a value. Otherwise
            // it falls back to DateUtils with a fixed flag value.
            String dateFormat = Settings.System.getString(context.getContentResolver(), "date_format");
            timeText = !StringUtil.m(dateFormat) ? DateFormat.format(dateFormat, timeMillis).toString()
                    : DateUtils.formatDateTime(context, timeMillis, 133652);
        }
        holder.timeView.setText(timeText);

        if (selectionMode) {
            // Rows are recycled, so the checkbox gets the record id as its tag and its checked
            // state is restored from selectedIds on every bind.
            holder.deleteCheckBox.setTag(item.id);
            holder.deleteCheckBox.setChecked(selectedIds.contains(item.id));
        }

        if (item.recordings != null && !item.recordings.isEmpty()) {
            holder.recordingView.setVisibility(View.VISIBLE);
            // Only the first recording's type is shown, even when a record has several.
            holder.recordingView.setText(TimeUtil.j(item.recordings.get(0).type));
        } else {
            holder.recordingView.setVisibility(View.GONE);
        }

        holder.showDialogIcon.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        if (!selectionMode) {
            // The tag carries the row position, which onClick reads back with a cast to int.
            holder.showDialogIcon.setTag(position);
            holder.showDialogIcon.setOnClickListener(this);
        }

        String vmExt = item.pbxExtension;
        // A mailbox count of -1 or 0, or an empty extension, hides the "voicemail for" line.
        if (item.mailboxCount == -1 || item.mailboxCount == 0 ||
                TextUtils.isEmpty(vmExt)) {
            holder.slaInfoView.setVisibility(View.GONE);
        } else {
            holder.slaInfoView.setText(context.getString(R.string.zm_pbx_voicemail_for_100064, vmExt));
            holder.slaInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan that compares the argument with each record's id, not its display name. Returns
     * the first match, or null.
     */
    public SipCallRecord findItemByName(String name) {
        List<SipCallRecord> dataList = items;
        for (int i = 0, n = dataList.size(); i < n; i++) {
            SipCallRecord item = dataList.get(i);
            if (StringUtil.n(name, item.id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (R.id.showDialog == v.getId()) {
            // Requires the adapter's listener to be the voicemail list view, or this cast throws.
            PhonePBXVoiceMailListView listView = (PhonePBXVoiceMailListView) listener;
            int position = (int) v.getTag();
            // When actions are blocked, the click is ignored and no menu opens.
            if (!SipCallManager.getInstance().isActionBlocked()) {
                Dialog contextMenu = listView.s0;
                // Only one menu exists at a time, so any menu still showing is dismissed and
                // forgotten before a new one is built.
                if (contextMenu != null && contextMenu.isShowing()) {
                    listView.s0.dismiss();
                    listView.s0 = null;
                }
                // A negative position is clamped to 0.
                SipCallRecord item = listView.m0.getItem(Math.max(0, position));
                String id = item.id;
                boolean hasNetwork = NetworkUtil.g(listView.getContext());
                ItemList menuAdapter = new ItemList<>(listView.getContext(), false);
                ArrayList list = new ArrayList<>();
                // The numeric codes identify actions for the list view: 0 call back, 5 copy
                // number, 6 view profile, 3 block caller, 2 select, 1 delete. A restricted record
                // gets only select, plus delete when there is a network connection.
                if (hasNetwork && !item.restricted) {
                    list.add(new CallHistoryMenuItem(listView.getContext().getString(R.string.zm_lbl_context_menu_call_back), 0));
                }
                if (!item.restricted) {
                    list.add(new CallHistoryMenuItem(listView.getContext().getString(R.string.zm_sip_copy_number_85339), 5));
                    if (PTApp.getInstance().hasMessenger() && ContactLookup.findContact(item.number) != null) {
                        list.add(new CallHistoryMenuItem(listView.getContext().getString(R.string.zm_sip_view_profile_94136), 6));
                    }
                    if (hasNetwork && ZMPhoneUtils.isE164Format(item.number)) {
                        list.add(new CallHistoryMenuItem(listView.getContext().getString(R.string.zm_sip_block_caller_70435), 3));
                    }
                }
                list.add(new CallHistoryMenuItem(listView.getContext().getString(R.string.zm_sip_select_item_61381), 2));
                if (hasNetwork) {
                    list.add(new CallHistoryMenuItem(listView.getContext().getString(R.string.zm_sip_delete_item_61381), 1));
                }
                menuAdapter.setItems(list);
                Context dialogContext = listView.getContext();
                AlertDialogBuilder builder = new AlertDialogBuilder(dialogContext);
                VoiceMailMenuClickListener menuClickListener =
                        new VoiceMailMenuClickListener(listView, menuAdapter, item, id, position);
                builder.mode = 2;
                builder.adapter = menuAdapter;
                builder.mode = 2;
                builder.itemClickListener = menuClickListener;
                // The dialog is built directly from the builder, so the builder's cancelable flag
                // and dismiss listener are copied on by hand.
                ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
                builder.alertDialog = dialog;
                dialog.setCancelable(builder.cancelable);
                DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
                // Stored on the list view so that the next click can dismiss it.
                listView.s0 = dialog;
                dialog.setCanceledOnTouchOutside(true);
                listView.s0.show();
            }
        }
    }
}
