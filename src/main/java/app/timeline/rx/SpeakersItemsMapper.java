/*
 * Pulls the item list out of a speakers feature for an RxJava map step, passing it through
 * Utils.emptyIfNull. The result is typed List<?>, so callers assume nothing about the element
 * type.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class SpeakersItemsMapper implements Function<SpeakersFeature, List<?>> {

    public static final SpeakersItemsMapper INSTANCE = new SpeakersItemsMapper();

    @Override
    public List<?> apply(SpeakersFeature speakersFeature) {
        return Utils.emptyIfNull(speakersFeature.getItems());
    }
}
