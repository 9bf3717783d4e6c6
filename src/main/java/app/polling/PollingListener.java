/*
 * Callbacks for a change in a poll's state and for its updated total of voted users.
 */
package app.polling;

import us.zoom.androidlib.util.IListener;

public interface PollingListener extends IListener {
    public void onPollingStateChanged(String pollingId, int state);
    
    public void onVoteUpdated(String pollingId, int totalVotedUserCount);
}
