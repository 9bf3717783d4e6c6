package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The phone number screen PhoneNumberActivity shows.
 */
public class PhoneVerifyFragment extends Fragment {
}
