package app.sip.pbx;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of phone accounts to switch between; its parent fragment is the call log that shows the
 * chosen account's calls.
 */
public class HistoryFragment extends Fragment {
    /** An account row. */
    public static class HistoryItem {
        public int id;
        public String name;
    }

    /** The account rows. */
    public static class HistoryAdapter {
        public final List<HistoryItem> items = new ArrayList<>();

        public int getItemCount() {
            return items.size();
        }
    }

    public final HistoryAdapter adapter = new HistoryAdapter();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Brings the selected account's row into view. */
    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (getView() != null) {
                getView().requestLayout();
            }
        }
    };

    /** The call log this list belongs to, or null. */
    public CallLogPage getCallLogPage() {
        Fragment parent = getParentFragment();
        return parent instanceof CallLogPage ? (CallLogPage) parent : null;
    }
}
