/*
 * Rx consumer that tells the blocks view the blocked profiles changed, each time a list of blocked
 * ids is emitted. The ids themselves are not passed on.
 */
package app.chat.rx;

import com.brivivel.android.app.mvp.chat.EventBlocksPresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class BlockedProfilesConsumer implements Consumer<List<? extends String>> {
    public final EventBlocksPresenter.View view;

    public BlockedProfilesConsumer(EventBlocksPresenter.View view) {
        this.view = view;
    }

    @Override public final void accept(List<? extends String> blockedIds) {
        view.onBlockedProfilesUpdated();
    }
}
