/** Stand-in for the Zoom SDK class app.audio.autoconnect.AudioOptionFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import androidx.fragment.app.Fragment;

/**
 * The audio options screen AudioOptionActivity shows.
 */
public class AudioOptionFragment extends Fragment {
}
