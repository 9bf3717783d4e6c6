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

/**
 * Starts a meeting once no call is active, then reports its scheduling settings if the start
 * succeeds. The dialog argument is not kept.
 */
public class StartMeetingTask implements Runnable {
    public final ZMActivity activity;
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
            // There is no retry limit: while a call stays active it reposts itself every 100 ms
            // for as long as the window exists.
            activity.getWindow().getDecorView().postDelayed(this, 100);
        } else {
            if (ConfActivity.startMeeting(activity, meetingNumber, meetingId)) {
                long meetingNumber = this.meetingNumber;
                MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
                if (helper != null) {
                    // The tracking event is only sent when the started meeting is found by number;
                    // a meeting given only by ID with number 0 is likely not tracked.
                    MeetingInfoProtos.MeetingInfoProto item = helper.getMeetingItemByNumber(meetingNumber);
                    if (item != null) {
                        SparseBooleanArray array1 = new SparseBooleanArray();
                        SparseIntArray array2 = new SparseIntArray();
                        LongSparseArray<Long> array3 = new LongSparseArray<>(10);
                        SparseArray array4 = new SparseArray<>();
                        SparseArray array5 = new SparseArray<>();

                        // Keys are the scheduling fields reported with the start event
                        array1.put(12, false);
                        // Booleans are stored as true-when-on, so video is inverted from the
                        // VideoOff flags.
                        array1.put(18, item.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT);
                        array1.put(19, !item.getHostVideoOff());
                        array1.put(20, !item.getAttendeeVideoOff());
                        array1.put(25, item.getCanJoinBeforeHost());
                        array1.put(27, item.getUsePmiAsMeetingID());
                        array1.put(22,
                                ZmPtUtils.isRequiredPasswordForUpdateMeeting(item.getCanJoinBeforeHost(), item.getUsePmiAsMeetingID()));

                        array2.put(21,
                                ZmPtUtils.getMeetingDefaultAudioOption(PTApp.getInstance().getCurrentUserProfile(), item));

                        array3.put(15, item.getStartTime());
                        // Duration is widened to long to share the long-valued map with the start
                        // time.
                        array3.put(16, (long) item.getDuration());

                        array4.put(1, item.getTimeZoneId());

                        MeetingTrackEvent meetingEvent = new MeetingTrackEvent(0, 0, 0, 3,
                                array1, array2, array3, array4, array5, null);

                        MonitorLogService.eventTrack(meetingEvent);
                    }
                }
            }
        }
    }
}
