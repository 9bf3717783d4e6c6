package app.account.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The screen HangoutLaunchActivity shows for a hangout number and screen name (its arguments).
 */
public class EveryoneItemView extends Fragment {
}
