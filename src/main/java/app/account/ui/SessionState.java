package app.account.ui;

/** When the SDK session was last started (AppContext2.init); retries wait a moment after a start. */
public class SessionState {
    public static long lastStartTime;
}
