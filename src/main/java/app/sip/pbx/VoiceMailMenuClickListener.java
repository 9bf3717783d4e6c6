/*
 * Handles a choice in a voicemail row's context menu. It looks up the chosen entry in the menu
 * adapter by index and passes it to the list view's l method, together with the record's number,
 * display name and id.
 */
package app.sip.pbx;

import android.content.DialogInterface;

import app.sip.ui.SipCallRecord;
import app.widget.ItemList;

import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;

public class VoiceMailMenuClickListener implements DialogInterface.OnClickListener {
    public final ItemList menuAdapter;
    public final PhonePBXVoiceMailListView listView;
    public final SipCallRecord item;
    /**
     * Captured when the menu was built, so the action applies to that record even if the list
     * changes.
     */
    public final String recordId;
    public final int position;

    public VoiceMailMenuClickListener(PhonePBXVoiceMailListView listView, ItemList menuAdapter,
                                      SipCallRecord item, String recordId, int position) {
        this.listView = listView;
        this.menuAdapter = menuAdapter;
        this.item = item;
        this.recordId = recordId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is an index into the adapter's items, in the order that VoiceMailAdapter.onClick
        // added them.
        CallHistoryMenuItem menuItem =
                (CallHistoryMenuItem) menuAdapter.items.get(which);
        listView.l(
                menuItem, item.number, item.getDisplayName(), recordId);
    }
}
