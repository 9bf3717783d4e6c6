/*
 * Kotlin Function1 adapter: when invoked with a social network, it asks the fragment's social
 * panel presenter to show that network's profile, then returns Unit.INSTANCE as the Kotlin
 * signature requires.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.SocialNetwork;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SocialNetworkClickHandler implements Function1<SocialNetwork, Unit> {
    public final DormeRiaFragment fragment;

    public SocialNetworkClickHandler(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(SocialNetwork socialNetwork) {
        fragment.socialPanelPresenter.showProfile(socialNetwork);
        return Unit.INSTANCE;
    }
}
