package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The verification code screen VerificationActivity shows.
 */
public class VerificationFragment extends Fragment {
}
