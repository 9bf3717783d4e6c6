/*
 * Delivers a loaded participant profile to the view. Progress is hidden first. Then the profile is
 * passed on with a flag saying whether it came from cache.
 */
package app.chat.rx;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;

public final class ParticipantProfileLoadedConsumer implements Consumer<ChatParticipantPresenter.View> {
    public final Profile profile;
    public final boolean fromCache;

    public ParticipantProfileLoadedConsumer(Profile profile, boolean fromCache) {
        this.profile = profile;
        this.fromCache = fromCache;
    }

    @Override public final void accept(ChatParticipantPresenter.View view) {
        view.onShowProgress(false);
        view.onParticipantProfileLoaded(profile, fromCache);
    }
}
