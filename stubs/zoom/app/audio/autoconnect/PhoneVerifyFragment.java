/** Stand-in for the Zoom SDK class app.audio.autoconnect.PhoneVerifyFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The phone number screen PhoneNumberActivity shows.
 */
public class PhoneVerifyFragment extends Fragment {
}
