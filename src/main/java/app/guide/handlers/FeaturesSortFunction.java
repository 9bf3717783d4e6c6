/*
 * Rx mapping step that turns an AppStageConfig into a new list of its features sorted by
 * DataUtils.PriorityComparator; holding no state, the one shared INSTANCE can serve every call.
 */
package app.guide.handlers;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.DataUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collections;

public final class FeaturesSortFunction implements Function {

    public static final FeaturesSortFunction INSTANCE = new FeaturesSortFunction();

    @Override
    public final Object apply(Object obj) {
        AppStageConfig appStageConfig = (AppStageConfig)obj;
        // Copying first keeps the sort from reordering the config's own list, and a null list
        // yields an empty result.
        ArrayList features = appStageConfig.data().features() == null? new ArrayList() : new ArrayList(appStageConfig.data().features());
        Collections.sort(features, new DataUtils.PriorityComparator());
        ArrayList sortedFeatures = new ArrayList(1 + features.size());
        sortedFeatures.addAll(features);
        return sortedFeatures;
    }
}
