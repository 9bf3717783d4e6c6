/*
 * Reads the id field of a timeline content item, through one shared stateless instance that can
 * serve as an RxJava map function.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

import io.reactivex.rxjava3.functions.Function;

public final class ContentIdMapper implements Function<AbstractTimeLineContentItem, String> {

    public static final ContentIdMapper INSTANCE = new ContentIdMapper();

    @Override
    public String apply(AbstractTimeLineContentItem abstractTimeLineContentItem) {
        return abstractTimeLineContentItem.id;
    }
}
