/** Stand-in for the Zoom SDK class app.audio.autoconnect.SettingsPanel (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A settings screen of one choice: an event selects the option by its value. */
public class SettingsPanel extends ZMDialogFragment {
    public int selectedOption = -1;

    public void selectOption(int value) {
        selectedOption = value;
    }
}
