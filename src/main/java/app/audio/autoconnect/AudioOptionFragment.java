package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The audio options screen AudioOptionActivity shows.
 */
public class AudioOptionFragment extends Fragment {
}
