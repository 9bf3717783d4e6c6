/*
 * Picks a title from two strings, treating null and "" alike as empty.
 */
package app.ui.navigation;

import android.text.TextUtils;

import io.reactivex.rxjava3.functions.BiFunction;

public final class TitleFallbackMerger implements BiFunction<String, String, String> {

    public static final TitleFallbackMerger INSTANCE = new TitleFallbackMerger();

    @Override
    public final String apply(String currentTitle, String fallbackTitle) {
        // A non-empty fallback always wins: ("a","b") gives "b", ("a","") gives "a", and
        // (null,null) gives "" rather than null.
        if (TextUtils.isEmpty(fallbackTitle)) {
            return TextUtils.isEmpty(currentTitle) ? "" : currentTitle;
        } else {
            return fallbackTitle;
        }
    }

}
