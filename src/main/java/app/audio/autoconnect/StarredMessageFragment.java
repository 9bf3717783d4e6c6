/*
 * Shows the starred messages as plain text rows and opens a two-entry menu for the row tapped. The
 * adapter holds the items. showMenu builds an ItemList of ActionItems and gives it, with a
 * StarredMessageClickListener holding this fragment, the menu and the item, to a ZMAlertDialog.
 */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.zoom.R;

import java.util.ArrayList;
import java.util.List;

import app.chat.threads.ChatMessageItem;
import app.widget.ActionItem;
import app.widget.AlertDialogBuilder;
import app.widget.ItemList;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** The user's starred chat messages; a tap offers to open the message (2) or to remove its star (1). */
public class StarredMessageFragment extends ZMDialogFragment {
    public StarredMessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new StarredMessageAdapter();
        list.setAdapter(adapter);
        // The tapped position indexes adapter.items directly. This works because the list has no
        // header rows and the adapter's order is the list's order.
        list.setOnItemClickListener((parent, view, position, id) -> showMenu(adapter.items.get(position)));
        return list;
    }

    /** The menu of one starred message. */
    public void showMenu(StarredMessageItem item) {
        // A detached fragment has no activity to build the menu with, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        ItemList<ActionItem> menu = new ItemList<>(getActivity(), false);
        // "Open" is listed first and "unstar" second. Each entry carries its own action id, 2 or
        // 1, for the click listener to act on.
        menu.items.add(new ActionItem(2, getString(R.string.zm_mi_open_message)));
        menu.items.add(new ActionItem(1, getString(R.string.zm_mi_unstar_message)));
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.adapter = menu;
        builder.mode = 2;
        // The listener keeps the item from the moment of the tap, so later changes to the
        // adapter's list do not change which message the menu acts on.
        builder.itemClickListener = new StarredMessageClickListener(this, menu, item);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.show();
    }

    /** A starred message and the session it is in. */
    public static class StarredMessageItem {
        public String sessionId;
        public String messageId;
        public ChatMessageItem message;
    }

    /**
     * Callers fill the public items list. After changing it they must call notifyDataSetChanged,
     * or the ListView keeps drawing the old rows.
     */
    public static class StarredMessageAdapter extends BaseAdapter {
        public final List<StarredMessageItem> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is simply the position, so ids are not stable when items are added or
            // removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView is reused only when it is a TextView; any other recycled view is
            // replaced with a new row.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            ChatMessageItem message = items.get(position).message;
            // An item whose message is null shows an empty row instead of failing.
            row.setText(message != null ? message.message : null);
            return row;
        }
    }
}
