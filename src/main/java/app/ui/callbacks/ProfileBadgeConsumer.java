/*
 * Rx consumer for the timeline that shows or hides the profile badge image based on an optional
 * profile. The badge is shown only when a profile is present, its email is not unverified, the
 * profile is complete and its badge has a non-empty icon; otherwise the photo view is hidden.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileBadgeConsumer implements Consumer {
    public final TimeLineFragment fragment;

    public ProfileBadgeConsumer(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        // An empty Optional becomes null here, which leads to the hidden branch.
        Profile profile = (Profile) ((Optional) value).orElse(null);
        if (profile != null && profile.verified() != ProfileUtils.EmailVerified.unverified && profile.isComplete()
                && !TextUtils.isEmpty(profile.badge().attrs().icon())) {
            this.fragment.photo.setVisibility(View.VISIBLE);
            // The badge is loaded into the same photo view and resized to the post avatar
            // dimension.
            AvatarLoader.with(this.fragment.getActivity()).forItem(profile.badge()).resizeDimen(R.dimen.post_message_avatar_size)
                    .into(this.fragment.photo);
        } else {
            this.fragment.photo.setVisibility(View.GONE);
        }
    }
}
