package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.view.mm.MMChatsListView;

import java.util.HashSet;
import java.util.Set;

/**
 * The chat list main tab (kind 6): the messenger's sessions in a list. Sessions that changed while the tab was
 * away wait in pendingSessionIds until SessionRefresher folds them back in.
 */
public class ChatListFragment extends Fragment {
    public MMChatsListView listView;
    public final Set<String> pendingSessionIds = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new MMChatsListView(inflater.getContext());
        return listView;
    }

    @Override
    public void onDestroyView() {
        listView = null;
        super.onDestroyView();
    }

    /** Redraws the list from its adapter. */
    public void refreshChatList() {
        if (listView != null && listView.getAdapter() instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
