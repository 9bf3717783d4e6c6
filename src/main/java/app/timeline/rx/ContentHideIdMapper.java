/*
 * Maps a content hide briefcase to the content id stored in its attributes, through one shared
 * instance, for use by HiddenContentCollector.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;

import io.reactivex.rxjava3.functions.Function;

public final class ContentHideIdMapper implements Function<ContentHideBriefcase, String> {

    public static final ContentHideIdMapper INSTANCE = new ContentHideIdMapper();

    @Override
    public String apply(ContentHideBriefcase briefcase) {
        return briefcase.attrs().contentId();
    }
}
