/*
 * On each refresh notification, synchronously asks the config and app settings providers to reload
 * and the conversations provider to reload permissions, then returns the badge-tags dataset's
 * update stream. Update errors are replaced through EmptyListOnErrorFunc, so a failed refresh
 * emits a fallback value instead of erroring the refresh chain.
 */
package app.dormeria;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ReloadFunction implements Function<RxNotification, Observable<List<BadgeTagListItem>>> {
    public final DormeRiaFragment fragment;

    public ReloadFunction(DormeRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<List<BadgeTagListItem>> apply(RxNotification notification) {
        fragment.configProvider.reload();
        fragment.appSettingsProvider.reload();
        fragment.conversationsProvider.reloadPermissions();
        return fragment.mBadgeTagsReactiveDataset.update().onErrorReturn((Function) EmptyListOnErrorFunc.instance);
    }
}
