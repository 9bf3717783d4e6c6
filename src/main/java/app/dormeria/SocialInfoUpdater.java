/*
 * Pushes each emitted attendee to the social panel presenter with the fragment's isMe flag, which
 * blockingFirst waits for on the calling thread until isMe() emits.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.functions.Consumer;

public final class SocialInfoUpdater implements Consumer<Attendee> {
    public final DormeRiaFragment fragment;

    public SocialInfoUpdater(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Attendee attendee) {
        fragment.socialPanelPresenter.updateSocialInfo(attendee, fragment.isMe().blockingFirst());
    }
}
