/*
 * Pulls the item list out of an exhibitors feature for an RxJava map step, passing it through
 * Utils.emptyIfNull. The result is typed List<?>, so callers assume nothing about the element
 * type.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ExhibitorsItemsMapper implements Function<ExhibitorsFeature, List<?>> {

    public static final ExhibitorsItemsMapper INSTANCE = new ExhibitorsItemsMapper();

    @Override
    public List<?> apply(ExhibitorsFeature exhibitorsFeature) {
        return Utils.emptyIfNull(exhibitorsFeature.getItems());
    }
}
