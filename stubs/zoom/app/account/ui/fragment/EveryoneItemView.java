/** Stand-in for the Zoom SDK class app.account.ui.fragment.EveryoneItemView (not served by any registry): only the members this app calls. */
package app.account.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The screen HangoutLaunchActivity shows for a hangout number and screen name (its arguments).
 */
public class EveryoneItemView extends Fragment {
}
