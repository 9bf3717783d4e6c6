/*
 * Adapts a list of meetings to rows showing start time, topic, meeting id and a start button, and
 * turns a button click into a meeting start action. getView fills each row from its
 * MeetingListItem and stores that item as the button's tag. onClick reads the tag back and runs
 * MeetingStartAction through ActionRunner with the toolbar supplied by the listener. meetings is
 * assigned from outside and may be null, which shows an empty list.
 */
package app.meeting.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.chat.ui.MeetingStartAction;
import app.chat.ui.MeetingListItem;
import app.action.ActionRunner;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.ConfLocalHelper;
import com.zipow.videobox.view.ChatMeetToolbar;

import java.text.SimpleDateFormat;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.StringUtil;

/**
 * List adapter for meeting rows. Each row's button carries its MeetingListItem as tag, and onClick
 * reads it back from there.
 */
public class LatestMeetingAdapter extends BaseAdapter implements View.OnClickListener


{

    public final Context context;
    public final MeetingActionListener listener;

    public interface MeetingActionListener
    {
        // Toolbar that shows the meeting list
        ChatMeetToolbar getToolbar();
    }

    public LatestMeetingAdapter(Context context, MeetingActionListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    /**
     * getCount treats null as empty, but getItem and getView index it directly, so it must be set
     * before the list asks for rows.
     */
    public List<MeetingListItem> meetings;

    @Override
    public int getCount()
    {
        return (meetings == null) ? 0 : meetings.size();
    }

    @Override
    public Object getItem(int position)
    {
        return meetings.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        // A recycled view is reused only if it carries this adapter's tag string; any other view
        // is replaced by a freshly inflated row.
        if (v == null || !"ZMLatestMeetingAdapter".equals(v.getTag())) {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (inflater == null)
                return null;
            v = inflater.inflate(R.layout.zm_item_latest_upcoming_meeting_item, parent, false);
            v.setTag("ZMLatestMeetingAdapter");
        }
        MeetingListItem m = meetings.get(position);
        if (null == m) {
            return v;
        }
        TextView txtTopic = (TextView) v.findViewById(R.id.txtTopic);
        TextView txtTime = (TextView) v.findViewById(R.id.txtTime);
        TextView txtMeetingId = (TextView) v.findViewById(R.id.txtMeetingId);
        Button btnStart = (Button) v.findViewById(R.id.btnStart);

        long startTime = m.getStartTime();
        // Time is shown in 12-hour form and the space becomes a line break, e.g. 09:30 PM is shown
        // as 09:30 above PM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String dateTxt = timeFormat.format(startTime);
        if (!StringUtil.m(dateTxt)) {
            txtTime.setText(dateTxt.replace(" ", "\n"));
        } else {
            txtTime.setVisibility(View.INVISIBLE);
        }

        txtTopic.setText(m.getTopic());

        // Rows for which isZoomMeeting is false hide the button and return before its tag and
        // listener are set.
        if (!m.isZoomMeeting()) {
            txtMeetingId.setText(R.string.zm_description_not_zoom_meeting_63007);
            btnStart.setVisibility(View.GONE);
            return v;
        }
        // A zero meeting number is treated as none, so the personal link is shown in its place.
        if (m.getMeetingNumber() != 0) {
            txtMeetingId.setText(context.getText(R.string.zm_lbl_meeting_id) + " " + StringUtil.e(m.getMeetingNumber()));
        } else {
            txtMeetingId.setText(context.getText(R.string.zm_lbl_meeting_id) + " " + m.getPersonalLink());
        }
        btnStart.setVisibility(View.VISIBLE);
        // Button label: back when this meeting is the active call, otherwise start for the host
        // and join for everyone else.
        if (ConfLocalHelper.isSameActiveCall(m)) {
            btnStart.setText(R.string.zm_btn_back);
        } else {
            btnStart.setText(m.isHost() ? R.string.zm_btn_start : R.string.zm_btn_join);
        }
        // The tag is set again on every bind, so a recycled button always points at the meeting
        // of its current row.
        btnStart.setTag(m);
        btnStart.setOnClickListener(this);

        return v;
    }



    @Override
    public void onClick(View v)
    {
        // The toolbar's context serves as the activity for ActionRunner and must be a ZMActivity,
        // or the cast fails.
        ChatMeetToolbar toolbar = listener.getToolbar();
        MeetingListItem meeting = (MeetingListItem) v.getTag();
        // A click whose button has no meeting tag does nothing.
        if (meeting == null || (ZMActivity) toolbar.getContext() == null)
            return;

        ActionRunner.execute((ZMActivity) toolbar.getContext(), new MeetingStartAction(toolbar, meeting));
    }
}
