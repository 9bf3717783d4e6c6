package app.chat.threads;

import android.view.View;

/** A tap on the "everyone" row: selects or unselects everyone, and the list shows it. */
public class EveryoneClickListener implements View.OnClickListener {
    public final ContactsListAdapter adapter;

    public EveryoneClickListener(ContactsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.everyoneChecked = !adapter.everyoneChecked;
        adapter.notifyDataSetChanged();
    }
}
