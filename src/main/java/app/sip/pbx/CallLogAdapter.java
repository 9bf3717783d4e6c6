/*
 * Abstract list adapter for call-log rows: getView inflates one shared row layout, caches its
 * child views in a ViewHolder stored as the row's tag, and hands each row to a subclass's bindView
 * to fill. It also keeps selectedIds, the ids of rows ticked for deletion. These change either
 * through each row's delete checkbox in onCheckedChanged or all at once through toggleSelectAll,
 * and both paths broadcast the new selection state through PhoneStateNotifier.instance.
 */
package app.sip.pbx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.sip.ui.CallHistoryItem;
import app.sip.ui.SipCallRecord;

import com.brivivel.zoom.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.zoom.androidlib.util.StringUtil;

public abstract class CallLogAdapter<T> extends BaseAdapter
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Told of each checkbox change before selectedIds is updated; without a listener, checkbox
     * changes leave the selection untouched.
     */
    public interface SelectionListener {
        void onItemChecked(String id, boolean checked);
    }

    public final LayoutInflater inflater;
    public List<T> items = new ArrayList<>();
    public boolean selectionMode;
    /**
     * Its size is compared with items.size() to decide whether everything is selected; as a set,
     * re-adding an id leaves that size unchanged.
     */
    public Set<String> selectedIds = new HashSet<>();
    public Context context;

    public SelectionListener listener;

    /**
     * Cached row views, looked up once per inflated row so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView callDirectionIcon;
        public ImageView showDialogIcon;
        public TextView buddyNameView;
        public TextView numberView;
        public TextView dateView;
        public TextView timeView;
        public TextView recordingView;
        public CheckBox deleteCheckBox;
        public TextView slaInfoView;
        public View recordingPanel;
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns true after selecting all and false after clearing. With 3 items and 1 selected, the
     * sizes differ, so all 3 ids are added and true is returned; a second call sees 3 == 3 and
     * clears. An empty list with nothing selected counts as all selected and is cleared.
     */
    public boolean toggleSelectAll() {
        if (selectedIds.size() == items.size()) {
            selectedIds.clear();
            PhoneStateNotifier.instance.notifyObservers(false);
            return false;
        } else {
            selectedIds.clear();
            if (items.size() > 0) {
                // Only the first item's type picks the id field; if it is neither type, nothing is
                // added, observers hear false, and true is still returned.
                if (items.get(0) instanceof CallHistoryItem) {
                    for (T item : items) {
                        selectedIds.add(((CallHistoryItem) item).id);
                    }
                } else if (items.get(0) instanceof SipCallRecord) {
                    for (T item : items) {
                        selectedIds.add(((SipCallRecord) item).id);
                    }
                }
            }
            PhoneStateNotifier.instance.notifyObservers(selectedIds.size() > 0 ? true : false);
            return true;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions, such as -1 or items.size(), give null instead of throwing.
        return position < 0 || items.size() <= position ? null : items.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.zm_sip_pbx_history_item, viewGroup, false);
            holder = new ViewHolder();
            holder.callDirectionIcon = view.findViewById(R.id.imgOutCall);
            holder.showDialogIcon = view.findViewById(R.id.showDialog);
            holder.buddyNameView = view.findViewById(R.id.txtBuddyName);
            holder.numberView = view.findViewById(R.id.txtCallNo);
            holder.dateView = view.findViewById(R.id.txtDate);
            holder.timeView = view.findViewById(R.id.txtTime);
            holder.recordingView = view.findViewById(R.id.txtRecording);
            holder.deleteCheckBox = view.findViewById(R.id.checkDeleteItem);
            holder.slaInfoView = view.findViewById(R.id.txtSlaInfo);
            holder.recordingPanel = view.findViewById(R.id.recordingPanel);

            // Registered once per inflated row; recycled rows keep this listener.
            holder.deleteCheckBox.setOnCheckedChangeListener(this);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        bindView(position, view, holder, viewGroup);

        return view;
    }


    /**
     * Subclasses fill the holder's views for the item at position i; onCheckedChanged reads the
     * delete checkbox's tag as that item's String id.
     */
    public abstract void bindView(int i, View view, ViewHolder holder, ViewGroup viewGroup);

    public CallLogAdapter(Context context, SelectionListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        // The context must be non-null here, and the inflater stays fixed for the adapter's
        // lifetime.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the delete checkbox is handled; the row id comes from its tag, and an empty or null
        // id is ignored.
        if (compoundButton.getId() == R.id.checkDeleteItem) {
            String callId = (String) compoundButton.getTag();
            if (StringUtil.isEmptyOrNull(callId)) {
                return;
            }
            else{
                if (listener != null) {
                    listener.onItemChecked(callId, checked);

                    // Every check sends true, and also 2 once the selection count reaches the item
                    // count; every uncheck sends whether any selection remains, then 0.
                    if (checked) {
                        selectedIds.add(callId);
                        PhoneStateNotifier.instance.notifyObservers(true);
                        if (selectedIds.size() == items.size()) {
                            PhoneStateNotifier.instance.notifyObservers(2);
                        }
                    } else {
                        selectedIds.remove(callId);
                        PhoneStateNotifier.instance.notifyObservers(selectedIds.size() > 0 ? true : false);
                        PhoneStateNotifier.instance.notifyObservers(0);
                    }
                }
            }

        }
    }
}
