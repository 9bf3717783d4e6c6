package app.sip.pbx;

/**
 * A phone screen page that lists calls and places them.
 */
public interface CallLogPage {
    /** Puts the number in the dial pad. */
    void dialNumber(String number);

    /** Calls the number right away. */
    void startCallTo(String number);

    /** Loads the list again. */
    void refreshList();
}
