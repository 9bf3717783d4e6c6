package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The sign-in screen AccountFragmentActivity shows.
 */
public class AccountSignInFragment extends Fragment {
}
