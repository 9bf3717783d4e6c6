/*
 * Looks up the item for the fragment: the config Optional is unwrapped and passed to the
 * fragment's findItem, and the config and the result come back together as a Pair, config first.
 */
package app.guide.handlers;

import android.util.Pair;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class ItemLookupFunction implements Function {

    public final GuideItemFragment fragment;

    public ItemLookupFunction(final GuideItemFragment guideItemFragment) {
        this.fragment = guideItemFragment;
    }

    @Override
    public final Object apply(Object data) {
        GuideItemFragment guideItemFragment = this.fragment;
        Optional appStageConfigOptional = (Optional)data;
        Objects.requireNonNull(guideItemFragment);
        // An empty Optional becomes a null config, which findItem then receives as it is.
        AppStageConfig config = (AppStageConfig) appStageConfigOptional.orElse(null);
        return Pair.create(config, guideItemFragment.findItem(config));
    }

}
