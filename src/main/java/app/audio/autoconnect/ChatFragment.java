package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's chat screen, hosted by SimpleInMeetingActivity: lists the chat messages that reached the
 * local user.
 */
public class ChatFragment extends Fragment {
    private ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        reload();
        return list;
    }

    /** Lists the chat messages again, as they stand now. */
    public void reload() {
        if (list == null) {
            return;
        }
        List<String> messages = new ArrayList<>();
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself != null) {
            String[] ids = ConfMgr.getInstance().getChatMessagesByUser(myself.getNodeId(), false);
            if (ids != null) {
                for (String id : ids) {
                    if (ConfMgr.getInstance().getChatMessageItemByID(id) != null) {
                        messages.add(String.valueOf(ConfMgr.getInstance().getChatMessageItemByID(id).getMessageContent()));
                    }
                }
            }
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, messages));
    }
}
