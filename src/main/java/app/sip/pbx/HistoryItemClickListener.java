/*
 * Row click listener for the history list that selects the tapped row's account in SipCallConfig,
 * then posts the owner's scroll task 200 ms later.
 */
package app.sip.pbx;

import android.view.View;

import app.sip.ui.SipCallConfig;

import lib.ui.base.widget.click.RecyclerClickSupport;

// history列表item点击切换listener
public class HistoryItemClickListener implements RecyclerClickSupport.OnItemClickListener {

    public final HistoryFragment owner;

    public HistoryItemClickListener(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, final int position) {
        // 切换账号
        HistoryFragment.HistoryItem item = null;
        HistoryFragment.HistoryAdapter adapter = owner.adapter;
        // Positions at or past the item count give no item, and the click is ignored.
        if (position < adapter.getItemCount()) {
            item = adapter.items.get(position);
        }
        if (item == null) {
            return;
        }
        SipCallConfig call_config = SipCallConfig.getInstance();
        int call_config_id = call_config.selectedId;
        int id = item.id;
        // Tapping the account that is already selected changes nothing.
        if (id == call_config_id) {
            return;
        }

        // Without a CallLogPage to pass to selectAccount, the switch is skipped.
        CallLogPage fragment = owner.getCallLogPage();
        if (fragment == null) {
            return;
        }

        SipCallConfig.getInstance().selectAccount(fragment, 0L, item.id);

        owner.handler.postDelayed(owner.scrollTask, 200);
    }
}
