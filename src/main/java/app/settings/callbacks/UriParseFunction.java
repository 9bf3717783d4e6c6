/*
 * Converts each emitted string into an Android Uri for RxJava mapping. Uri.parse runs inside a
 * supplier given to Utils.nullSafe instead of being called directly.
 */
package app.settings.callbacks;

import android.net.Uri;

import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

public final class UriParseFunction implements Function<String, Uri> {

    public static final UriParseFunction instance = new UriParseFunction();

    @Override
    public Uri apply(String s) throws Throwable {
        return Utils.nullSafe(() -> Uri.parse(s));
    }
}
