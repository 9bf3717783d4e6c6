package app.account.ui;

import android.os.RemoteException;

/**
 * The meeting process's side of the phone: whether a meeting runs there, and the phone telling it that the meeting
 * was left. Calls go to the other process, so each may throw RemoteException.
 */
public interface RemoteCallService {
    boolean isInMeeting() throws RemoteException;

    void updateMeetingState(boolean inMeeting) throws RemoteException;
}
