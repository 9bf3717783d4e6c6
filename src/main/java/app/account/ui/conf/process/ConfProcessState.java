package app.account.ui.conf.process;

/** The state ConfProcessContext keeps for the meeting process; it holds nothing its callers read. */
public class ConfProcessState {
}
