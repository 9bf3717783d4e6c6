/*
 * Pushes updated social network data straight to a view it holds, not through a presenter. Each
 * emitted pair of per-network string maps is unpacked into onSocialDataUpdated.
 */
package app.settings.callbacks;

import androidx.core.util.Pair;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.EnumMap;

public final class SocialDataUpdatedConsumer implements Consumer<Pair<EnumMap<SocialNetwork, String>, EnumMap<SocialNetwork, String>>> {
    public final ProfileSocialNetworksPresenter.View view;

    public SocialDataUpdatedConsumer(ProfileSocialNetworksPresenter.View view) {
        this.view = view;
    }

    @Override
    public void accept(Pair<EnumMap<SocialNetwork, String>, EnumMap<SocialNetwork, String>> data) throws Throwable {
        // The pair's order decides the argument order: first becomes the first argument and second
        // the second, so swapping the pair upstream swaps them at the view.
        view.onSocialDataUpdated(data.first, data.second);
    }
}
