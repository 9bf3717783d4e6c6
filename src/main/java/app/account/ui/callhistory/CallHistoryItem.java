package app.account.ui.callhistory;

/**
 * One entry of the meeting call history: the peer, the call's kind and state, and when it was.
 */
public class CallHistoryItem {
    /** The entry's id. */
    public String id;
    /** The peer's number. */
    public String number;
    /** The peer's name. */
    public String name;
    /** 1 incoming, 2 outgoing. */
    public int direction;
    /** 1 and 4 are missed calls. */
    public int state;
    /** 1 a video call, 2 an audio call, else a phone call. */
    public int callType;
    /** When the call took place, in milliseconds. */
    public long time;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public int getDirection() {
        return direction;
    }

    public int getState() {
        return state;
    }

    public int getCallType() {
        return callType;
    }

    public long getTime() {
        return time;
    }
}
