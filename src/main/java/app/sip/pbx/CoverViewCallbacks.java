package app.sip.pbx;

/**
 * Callbacks of the phone screen's details panel.
 */
public class CoverViewCallbacks {
    /** Hears the details panel open or close. */
    public interface CoverExpandListener {
        void onExpandChanged();
    }
}
