/** Stand-in for the Zoom SDK class app.audio.autoconnect.AccountSignInFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The sign-in screen AccountFragmentActivity shows.
 */
public class AccountSignInFragment extends Fragment {
}
