/*
 * Binds a loaded item to its screen: it unpacks a Pair shaped like the one ItemLookupFunction
 * returns, config first and item data second, and passes both to the fragment's bindItem.
 */
package app.guide.handlers;

import android.util.Pair;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.model.config.AppStageConfig;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ItemBindConsumer implements Consumer {

    public final GuideItemFragment fragment;

    public ItemBindConsumer(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        GuideItemFragment guideItemFragment = this.fragment;
        Pair pair = (Pair)obj;
        Objects.requireNonNull(guideItemFragment);
        // The pair's order matters; swapped halves make these casts fail.
        AppStageConfig appStageConfig = (AppStageConfig)pair.first;
        GuideItemFragment.ItemData itemData = (GuideItemFragment.ItemData)pair.second;
        guideItemFragment.bindItem(appStageConfig, itemData);
    }
}
