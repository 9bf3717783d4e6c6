/** Stand-in for the Zoom SDK class app.audio.autoconnect.VerificationFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The verification code screen VerificationActivity shows.
 */
public class VerificationFragment extends Fragment {
}
