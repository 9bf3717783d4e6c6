/*
 * A Runnable that waits for the current call to end and then starts the given meeting, polling on
 * the activity's decor view. Each run asks PTApp whether a call is still active. If one is, the
 * task reposts itself 100 ms later, and it keeps retrying with no limit until the call is gone.
 * When ConfActivity.startMeeting reports success, the task looks up the meeting by number. If the
 * meeting is found, it sends MonitorLogService a MeetingTrackEvent built from the meeting's
 * scheduling settings.
 */
package app.confdialog;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ptapp.MeetingHelper;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.MonitorLogService;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ZmPtUtils;

import app.list.state.MeetingTrackEvent;

import androidx.collection.LongSparseArray;

import us.zoom.androidlib.app.ZMActivity;

public class StartMeetingTask implements Runnable {
    public final ZMActivity activity;
    /**
     * The number and ID are passed unchanged to ConfActivity.startMeeting. Only the number is used
     * for the tracking lookup.
     */
    public final long meetingNumber;
    public final String meetingId;

    public StartMeetingTask(SwitchStartMeetingDialog switchStartMeetingDialog, ZMActivity activity, long meetingNumber, String meetingId) {
        this.activity = activity;
        this.meetingNumber = meetingNumber;
        this.meetingId = meetingId;
    }

    @Override
    public void run() {
        // Wait until the previous call is gone before starting the meeting
        if (PTApp.getInstance().hasActiveCall()) {
            // Reposting the same instance keeps its fields. Posting on a View runs the task on the
            // UI thread.
            activity.getWindow().getDecorView().postDelayed(this, 100);
        } else {
            // Tracking happens only when the start call returns true and both the helper and the
            // meeting item exist. Otherwise the task simply ends.
            if (ConfActivity.startMeeting(activity, meetingNumber, meetingId)) {
                long meetingNumber = this.meetingNumber;
                MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
                if (helper != null) {
                    MeetingInfoProtos.MeetingInfoProto item = helper.getMeetingItemByNumber(meetingNumber);
                    if (item != null) {
                        SparseBooleanArray flags = new SparseBooleanArray();
                        SparseIntArray ints = new SparseIntArray();
                        LongSparseArray<Long> longs = new LongSparseArray<>(10);
                        SparseArray strings = new SparseArray<>();
                        SparseArray doubles = new SparseArray<>();

                        // Keys are the scheduling fields reported with the start event
                        flags.put(12, false);
                        // True only for a repeating meeting. The two video flags that follow are
                        // inverted, so a host with video off is recorded as false.
                        flags.put(18, item.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT);
                        flags.put(19, !item.getHostVideoOff());
                        flags.put(20, !item.getAttendeeVideoOff());
                        flags.put(25, item.getCanJoinBeforeHost());
                        flags.put(27, item.getUsePmiAsMeetingID());
                        flags.put(22,
                                ZmPtUtils.isRequiredPasswordForUpdateMeeting(item.getCanJoinBeforeHost(), item.getUsePmiAsMeetingID()));

                        // The default audio option depends on both the current user's profile and
                        // the meeting item.
                        ints.put(21,
                                ZmPtUtils.getMeetingDefaultAudioOption(PTApp.getInstance().getCurrentUserProfile(), item));

                        longs.put(15, item.getStartTime());
                        // The duration is widened to long to fit the long-valued array.
                        longs.put(16, (long) item.getDuration());

                        strings.put(1, item.getTimeZoneId());

                        MeetingTrackEvent meetingEvent = new MeetingTrackEvent(0, 0, 0, 3,
                                flags, ints, longs, strings, doubles, null);

                        MonitorLogService.eventTrack(meetingEvent);
                    }
                }
            }
        }
    }
}
