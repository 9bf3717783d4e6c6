/*
 * Backs a call-history list: getView binds zm_call_contact_item rows from callHistoryItems, and
 * each row's delete icon carries its item id as a tag and sends clicks to onClick. A click deletes
 * the entry through CallHistoryMgr. Only if that succeeds does it remove the id from the two lists
 * of listView's PhoneCallsFragment, if there is one, and from this adapter's own list view,
 * refreshing each list that changed.
 */
package app.sip.pbx;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.CallHistoryMgr;
import com.zipow.videobox.view.sip.PhoneCallsListview;

import app.account.ui.callhistory.CallHistoryItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;

public class CallHistoryAdapter extends BaseAdapter implements View.OnClickListener {

  /**
   * Read in getView, so a change shows only on rows bound afterwards, for example after
   * notifyDataSetChanged.
   */
  public boolean deleteVisible;

  public List<CallHistoryItem> callHistoryItems = new ArrayList<>();
  public Context context;
  public LayoutInflater inflater;
  /**
   * Gives onClick the fragment to update and the list to prune; when it is null, clicks delete
   * nothing.
   */
  public PhoneCallsListview listView;

  public CallHistoryAdapter(Context context, PhoneCallsListview listView) {
    this.context = context;
    this.listView = listView;
    this.inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public CallHistoryItem getItem(int position) {
    // Positions at or past the end yield null, which getView skips; a negative position still
    // throws from List.get.
    return callHistoryItems.size() <= position ? null : callHistoryItems.get(position);
  }

  /**
   * Removes only the first item whose getId() matches guid. Returns false when nothing matched, so
   * callers can skip notifyDataSetChanged.
   */
  public boolean removeItem(String guid) {
    for (int i = 0; i < callHistoryItems.size(); ++i) {
      if (StringUtil.n(guid,
          callHistoryItems.get(i).getId())) {
        callHistoryItems.remove(i);
        return true;
      }
    }
    return false;
  }

  @Override
  public int getCount() {
    return callHistoryItems.size();
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0; rows are identified by the history id tagged on the delete icon
    // instead.
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    // The tag marks views inflated here, so a recycled view from any other layout is replaced
    // instead of reused.
    if (view == null || !("recentCall").equals(view.getTag())) {
      view = inflater.inflate(R.layout.zm_call_contact_item, viewGroup, false);
      view.setTag("recentCall");
    }
    CallHistoryItem callHistoryItem = getItem(position);
    if (callHistoryItem != null) {
      ImageView imgOutCall = (ImageView) view.findViewById(R.id.imgOutCall);
      TextView txtBuddyName = (TextView) view.findViewById(R.id.txtBuddyName);
      TextView txtCallNo = (TextView) view.findViewById(R.id.txtCallNo);
      TextView txtCallTime = (TextView) view.findViewById(R.id.txtCallTime);
      ImageView imgDeleteCall = (ImageView) view.findViewById(R.id.imgDeleteCall);


      imgDeleteCall.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);

      // States 1 and 4 take the zm_call_history_name_miss color; every other state takes
      // zm_call_history_name.
      if (callHistoryItem.getState() == 1
          || callHistoryItem.getState() == 4) {
        txtBuddyName.setTextColor(
            context.getResources().getColor(R.color.zm_call_history_name_miss));
      } else {
        txtBuddyName.setTextColor(context.getResources().getColor(R.color.zm_call_history_name));
      }
      int direction = callHistoryItem.getDirection();
      if (direction == 2) {
        imgOutCall.setVisibility(View.VISIBLE);
      } else {
        imgOutCall.setVisibility(View.INVISIBLE);
      }
      txtBuddyName.setText(callHistoryItem.getName());

      // Types 2 and 1 show fixed hint strings instead of a number; any other type shows
      // getNumber().
      if (callHistoryItem.getCallType() == 2) {
        txtCallNo.setText(
            R.string.zm_hint_call_zoom_audio_14480);
      } else if (callHistoryItem.getCallType() == 1) {
        txtCallNo.setText(
            R.string.zm_hint_call_zoom_video_14480);
      } else {
        txtCallNo.setText(callHistoryItem.getNumber());
      }
      setBuddyTime(context, callHistoryItem.getTime(), txtCallTime);
      imgDeleteCall.setOnClickListener(this);
      // Re-tagging on each bind keeps a recycled icon pointing at the row it now shows, which
      // onClick relies on.
      imgDeleteCall.setTag(callHistoryItem.getId());
    }
    return view;
  }

  /**
   * TimeUtil.m is tried against now, then against now minus 86,400,000 ms (24 h); the first match
   * gives TimeUtil.g's text or the yesterday label, and no match gives formatDateTime with flags
   * 2577.
   */
  private void setBuddyTime(Context context, long callTime, TextView txtView) {
    long endTime = System.currentTimeMillis();
    if (TimeUtil.m(callTime, endTime)) {
      txtView.setText(TimeUtil.g(context, callTime));
    } else if (TimeUtil.m(callTime, endTime - 24 * 60 * 60 * 1000)) {
      txtView.setText(context.getString(R.string.zm_lbl_yesterday));
    } else {
      txtView.setText(DateUtils.formatDateTime(context, callTime, 2577));
    }
  }

  @Override
  public void onClick(View view) {
    if (view == null) {
      return;
    }
    final int viewId = view.getId();
    if (viewId == R.id.imgDeleteCall) {
      final String historyId = (String) view.getTag();
      if (StringUtil.m(historyId)) {
        return;
      }
      if (listView != null) {
        CallHistoryMgr callHistoryMgr = PTApp.getInstance().getCallHistoryMgr();
        // When callHistoryMgr.a is 0 the conditional yields false, so no deletion is tried and no
        // list changes.
        if (callHistoryMgr != null && (callHistoryMgr.a != 0L && !StringUtil.m(historyId)
            ? callHistoryMgr.deleteCallHistoryImpl(callHistoryMgr.a, historyId) : false)) {
          PhoneCallsFragment phoneCallsFragment = listView.t;
          if (phoneCallsFragment != null) {
            PhoneCallsListview callHistoryList = phoneCallsFragment.callHistoryList;
            if (callHistoryList.l.removeItem(historyId)) {
              callHistoryList.l.notifyDataSetChanged();
            }
            PhoneCallsListview recentList = phoneCallsFragment.recentList;
            if (recentList.l.removeItem(historyId)) {
              recentList.l.notifyDataSetChanged();
            }
            phoneCallsFragment.onCallHistoryDeleted();
          }
          // If listView is one of the fragment's two lists, its row is already gone, so removeItem
          // returns false and the refresh is not repeated.
          if (listView.l.removeItem(historyId)) {
            listView.l.notifyDataSetChanged();
          }
        }
      }
    }
  }
}
